/*
 * A base for the Robolectric tests that drive the real activity. start resets the Settings and
 * Admob statics that an earlier test may have changed, builds the activity, wraps its graphics in
 * a HostRenderer and keeps its Game. The helpers read the current screen as a MainScreen, tap a
 * button at its centre, find a letter button and tap letters the word lacks. Each helper needs
 * controller, renderer and game, so a subclass calls start before any of them.
 */
package pl.bratarel.henker;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts TheGameActivity as Android does; the statics that the last test left are reset first. */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTest {
    ActivityController<TheGameActivity> controller;
    TheGameActivity activity;
    HostRenderer renderer;
    Game game;

    void start(String language) throws Exception {
        Settings.language = language;
        Settings.category = 1;
        Settings.gamesWon = Settings.gamesLost = 0;
        Admob.layout = null;
        Admob.ad_view_shown = Admob.interstitial_loaded = false;
        Admob.int_count = 10;
        Admob.interval_count = 1;
        // setup() takes the activity through create, start and resume, so the Game and its
        // graphics exist before the renderer wraps them.
        controller = Robolectric.buildActivity(TheGameActivity.class).setup();
        activity = controller.get();
        renderer = new HostRenderer(activity);
        game = (Game) activity.getApplicationListener();
    }

    MainScreen main() {
        return (MainScreen) game.screen;
    }

    void tap(Button b) {
        // Taps the centre of the button's rectangle: a butt at x 10 with width 100 is tapped at x
        // 60.
        renderer.tap(b.butt.x + b.butt.width / 2, b.butt.y + b.butt.height / 2);
    }

    LetterButton button(char letter) {
        // Matches the first character of each button's letter, and fails the test with an
        // AssertionError naming the letter when no button holds it.
        for (LetterButton b : main().letterButtons) if (b.getLetter().charAt(0) == letter) return b;
        throw new AssertionError(letter);
    }

    /** Taps count letters of the alphabet that the current word lacks. */
    void miss(int count) {
        // Walks the alphabet in order and skips letters that are in the word or already used, so
        // if fewer than count letters qualify, it taps fewer without failing.
        for (char c : main().words.alphabet.toCharArray())
            if (count > 0 && main().wordToGuess.indexOf(c) < 0 && button(c).active) {
                tap(button(c));
                count--;
            }
    }
}
