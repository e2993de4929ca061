/*
 * Loads every language file in turn into a fresh MainScreen and checks its shape: alphabet length,
 * category count, GUI strings, accent flag, ad flag and link, and each word's category. It then
 * deals every word of category 0 and taps every letter button on it, which must win each round.
 * WITH_AD and ACCENT_FALSE name the files expected to carry an ad and to keep accents apart.
 */
package pl.bratarel.henker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WordsTest extends ActivityTest {
    static final List<String> WITH_AD = Arrays.asList("us.txt", "uk.txt", "de.txt", "pl.txt");
    static final List<String> ACCENT_FALSE = Arrays.asList("se.txt", "fi.txt", "dk.txt", "no.txt", "tr.txt", "jp.txt");

    @Test
    public void everyLanguageLoadsAndEachWordCanBeGuessedWithItsButtons() throws Exception {
        start("us.txt");
        renderer.frames(2);
        Settings.category = 0;
        // A Words built for "none" lists every language file.
        for (String file : new Words("none").files) {
            Settings.language = file;
            MainScreen screen = new MainScreen(game);
            Words words = screen.words;
            assertTrue(file, words.alphabet.length() <= 30);
            assertTrue(file, words.categories.length >= 3);
            assertEquals(file, 14, words.guiStr.length);
            assertEquals(file, !ACCENT_FALSE.contains(file), words.deAccent);
            assertEquals(file, WITH_AD.contains(file), words.isAd);
            if (words.isAd) assertEquals("market://details?id=pl.bratarel.henker", words.myAd[2]);
            // words holds word and category pairs, so the odd indexes are categories, each from 1
            // to one below the count.
            for (int i = 1; i < words.words.length; i += 2) {
                int category = Integer.parseInt(words.words[i]);
                assertTrue(file, category > 0 && category < words.categories.length);
            }
            // every word of category 0 in turn, with a tap on every letter button
            for (int i = 0; i < words.words.length / 2; i++) {
                screen.getNewWord();
                screen.clearButtonLetters();
                // Tapping every button must reveal the whole word, so each letter has to reach a
                // button after clearButtonLetters.
                for (LetterButton b : screen.letterButtons) screen.checkTheLetter(b.getLetter());
                assertTrue(file + " " + screen.wordToGuess, screen.victoryFlag);
            }
        }
    }
}
