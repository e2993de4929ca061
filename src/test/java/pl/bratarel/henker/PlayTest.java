/*
 * Plays rounds through taps on the real MainScreen: hits and misses, winning and losing, new
 * words, categories, scrolling the options, saving on pause, the back key with and without an ad,
 * accent folding and Japanese letters. startPlaying lets two frames pass so that the loading
 * screen gives way. round instead builds a bare MainScreen over a one-word list, so letter checks
 * run without taps or frames.
 */
package pl.bratarel.henker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class PlayTest extends ActivityTest {
    void startPlaying(String language) throws Exception {
        start(language);
        renderer.frames(2);
    }

    @Test
    public void aLetterRevealsItsPlacesOrCountsAMissOnce() throws Exception {
        startPlaying("uk.txt");
        MainScreen screen = main();
        // The word's own first letter is a sure hit.
        char hit = screen.wordToGuess.charAt(0);
        tap(button(hit));
        assertFalse(button(hit).active);
        assertEquals(0, screen.failedOccurences);
        // wordToPrint puts a space before each letter slot and one at the end, so a revealed first
        // letter gives " X ".
        assertTrue(screen.wordToPrint.startsWith(" " + hit + " "));
        miss(1);
        assertEquals(1, screen.failedOccurences);
        // Neither this tap nor the second tap on a used letter below may add a miss.
        renderer.tap(240, 600); // beside every button
        tap(button(hit)); // used already
        assertEquals(1, screen.failedOccurences);
        assertEquals(MainScreen.GAME_RUNNING, screen.gamestate);
    }

    @Test
    public void everyLetterRevealedWinsAndTheTenthMissLoses() throws Exception {
        startPlaying("uk.txt");
        MainScreen screen = main();
        // Each distinct letter is tapped once, since a used button turns inactive.
        for (char c : screen.wordToGuess.toCharArray()) if (button(c).active) tap(button(c));
        assertTrue(screen.victoryFlag);
        assertEquals(MainScreen.GAME_OVER, screen.gamestate);
        assertEquals(1, Settings.gamesWon);

        tap(screen.retryBt);
        // Nine misses leave the round running; the tenth ends it.
        miss(9);
        assertEquals(MainScreen.GAME_RUNNING, screen.gamestate);
        // The first of these two misses is the tenth. The second finds no running round, so the
        // count stays at 10.
        miss(2); // the second of these falls on the game-over view
        assertEquals(MainScreen.GAME_OVER, screen.gamestate);
        assertEquals(10, screen.failedOccurences);
        assertEquals(1, Settings.gamesLost);

        // Reset zeroes both the won and the lost counts.
        tap(screen.resetBt);
        assertEquals(0, Settings.gamesWon + Settings.gamesLost);
    }

    @Test
    public void newWordWhilePlaying() throws Exception {
        startPlaying("uk.txt");
        MainScreen screen = main();
        miss(1);
        String first = screen.wordToGuess;
        tap(screen.retryBt);
        // A new word is expected to differ from the last, with the misses cleared and every button
        // active again.
        assertNotEquals(first, screen.wordToGuess);
        assertEquals(0, screen.failedOccurences);
        assertTrue(button(screen.words.alphabet.charAt(0)).active);
    }

    @Test
    public void aCategoryTappedInTheOptionsStartsARoundOfItsWords() throws Exception {
        startPlaying("de.txt");
        MainScreen screen = main();
        tap(screen.optionsBt);
        assertEquals(MainScreen.GAME_OPTIONS, screen.gamestate);
        // The third category button sets category 2 and starts a round at once.
        tap(screen.catButtons.get(2));
        assertEquals(MainScreen.GAME_RUNNING, screen.gamestate);
        assertEquals(2, Settings.category);
        Set<String> words = new HashSet<String>();
        // Six draws are expected to yield exactly these three words, and the nine draws below nine
        // distinct words, so a word should not come back before the others are dealt.
        for (int i = 0; i < 6; i++) {
            screen.getNewWord();
            words.add(screen.wordToGuess);
        }
        assertEquals(new HashSet<String>(Arrays.asList("APFEL", "BIRNE", "PFLAUME")), words);

        // Category 0, which WordsTest shows no word carries, is expected to deal from the whole
        // list.
        screen.category = 0;
        screen.prepareWords();
        words.clear();
        for (int i = 0; i < 9; i++) {
            screen.getNewWord();
            words.add(screen.wordToGuess);
        }
        assertEquals(9, words.size());
    }

    @Test
    public void aDragScrollsALongCategoryListWithinItsBounds() throws Exception {
        startPlaying("us.txt");
        MainScreen screen = main();
        tap(screen.optionsBt);
        // camY may range from top down to 52 * 10 - 50 below it: with a height of 800 that is 400
        // down to -70.
        float top = Settings.height / 2, bottom = top - 52 * 10 + 50;
        // A drag up the screen lowers camY, as the content follows the finger.
        renderer.drag(240, 200, 600);
        renderer.frames(1);
        assertTrue(screen.camY < top - 100);
        assertEquals(MainScreen.GAME_OPTIONS, screen.gamestate);
        // Five long drags past either end must leave camY exactly at its limit, not beyond it.
        for (int i = 0; i < 5; i++) renderer.drag(240, 100, 700);
        assertEquals(bottom, screen.camY, 0);
        for (int i = 0; i < 5; i++) renderer.drag(240, 700, 100);
        assertEquals(top, screen.camY, 0);
    }

    @Test
    public void pausingSavesCountsAndCategoryForTheNextStart() throws Exception {
        startPlaying("de.txt");
        Settings.gamesWon = 3;
        Settings.gamesLost = 2;
        Settings.category = 3;
        renderer.whileDrawing(() -> controller.pause());

        // start resets the counts to 0 and the category to 1, so 3, 2 and 3 can only come from
        // what the pause saved.
        start("none");
        renderer.frames(2);
        assertEquals(3, Settings.gamesWon);
        assertEquals(2, Settings.gamesLost);
        assertEquals(3, main().category);
    }

    @Test
    public void backShowsTheAdWallWhereTheFileHasAnAd() throws Exception {
        startPlaying("de.txt");
        MainScreen screen = main();
        renderer.key(KeyEvent.KEYCODE_BACK);
        assertEquals(MainScreen.GAME_AD, screen.gamestate);
        renderer.tap(240, 430); // download
        // Robolectric records the started intent: the download link opens the store page for
        // viewing.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=pl.bratarel.henker", link.getDataString());
        renderer.tap(400, 130); // no
        assertEquals(MainScreen.GAME_RUNNING, screen.gamestate);
        renderer.key(KeyEvent.KEYCODE_BACK);
        renderer.tap(80, 130); // yes
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backQuitsWhereTheFileHasNoAd() throws Exception {
        // es.txt has no ad, as WordsTest lists, so back quits at once.
        startPlaying("es.txt");
        renderer.key(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    MainScreen round(String language, String word) {
        // The language is set before construction because the new MainScreen reads its word file
        // then. The list is then swapped for one word paired with category "1".
        Settings.language = language;
        MainScreen screen = new MainScreen(game);
        screen.words.words = new String[] {word, "1"};
        screen.prepareWords();
        screen.getNewWord();
        screen.prepareWordToPrint();
        return screen;
    }

    @Test
    public void accentsAreLeftAsideOnlyWhereTheFileSaysSo() throws Exception {
        startPlaying("pl.txt");
        MainScreen pl = round("pl.txt", "ŻÓŁW");
        // Ł is printed from the start while Ż and Ó stay hidden, and the plain O then reveals Ó
        // without a miss.
        assertEquals(" _ _ Ł _ ", pl.wordToPrint);
        pl.checkTheLetter("O");
        assertEquals(" _ Ó Ł _ ", pl.wordToPrint);
        assertEquals(0, pl.failedOccurences);

        MainScreen se = round("se.txt", "ÄLG");
        // se.txt keeps accents apart, so A is a miss and only Ä itself reveals the letter.
        se.checkTheLetter("A");
        assertEquals(1, se.failedOccurences);
        se.checkTheLetter("Ä");
        assertEquals(" Ä _ _ ", se.wordToPrint);
    }

    @Test
    public void aJapaneseWordPutsItsLettersOnTheButtons() throws Exception {
        startPlaying("de.txt");
        // new String gives an object equal to "jp.txt" but not the same one, so a check by ==
        // against the literal would fail here.
        MainScreen jp = round(new String("jp.txt"), "りんご"); // as read back from the preferences
        jp.clearButtonLetters();
        Set<String> letters = new HashSet<String>();
        for (LetterButton b : jp.letterButtons) letters.add(b.getLetter());
        assertTrue(letters.containsAll(Arrays.asList("り", "ん", "ご")));
    }

    @Test
    public void aSavedCategoryPastTheLanguagesListFallsBackToOne() throws Exception {
        startPlaying("de.txt");
        // Category 4 lies past de.txt's list, and the new screen must fall back to 1.
        Settings.category = 4;
        assertEquals(1, new MainScreen(game).category);
    }
}
