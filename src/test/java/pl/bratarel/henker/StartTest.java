/*
 * Drives the first start, when no language is saved: the loading screen, then the language screen
 * once assets and the banner are in place. Choosing Polish opens the game with the Polish word
 * file, and a second start goes straight to MainScreen with the language kept.
 */
package pl.bratarel.henker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends ActivityTest {
    @Test
    public void firstStartShowsLoadingThenLanguageScreen() throws Exception {
        start("none");
        assertTrue(game.screen instanceof PreloaderScreen);
        renderer.frames(2);
        assertTrue(game.screen instanceof LanguageScreen);
        assertEquals(327, Assets.h11.getRegionHeight());
        assertSame(Admob.adView, Admob.layout.getChildAt(0));
    }

    @Test
    public void chosenLanguageOpensTheGameAndIsKeptForTheNextStart() throws Exception {
        start("none");
        renderer.frames(2);
        // Row 7's centre lies at y = 700 - 490 + 25 = 235.
        renderer.tap(119, 700 - 70 * 7 + 25); // polski, the left-hand button of row 7
        assertEquals("Kategoria: ", main().words.guiStr[0]);
        assertEquals("ABCDEFGHIJKLMNOPRSTUWYZ", main().words.alphabet);
        // The activity is destroyed while frames run, and start("none") then resets the language;
        // only what was saved can bring pl.txt back.
        renderer.whileDrawing(() -> controller.pause().stop().destroy());

        start("none");
        renderer.frames(2);
        assertEquals("pl.txt", Settings.language);
        assertTrue(game.screen instanceof MainScreen);
    }
}
