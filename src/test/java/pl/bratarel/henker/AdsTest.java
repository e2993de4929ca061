/*
 * Checks the banner and interstitial logic held in Admob's statics against the ads SDK classes in
 * stubs, whose loads answer on the main looper after loadAd returns. It covers the banner's size
 * and place, hiding and showing it, a show asked before the first load, the pacing and cap of
 * interstitials, and the activity's lifecycle reaching the banner. Each frame idles the main
 * looper, so those posted load callbacks have run before the asserts.
 */
package pl.bratarel.henker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends ActivityTest {
    @Test
    public void theBannerShowsAtTheBottomCentreOnceLoadedAndCanBeHiddenAndShownAgain() throws Exception {
        start("de.txt");
        // One frame idles the looper, so the banner's posted onAdLoaded has run and the view sits
        // in the layout.
        renderer.frames(1);
        assertSame(AdSize.BANNER, Admob.adView.getAdSize());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) Admob.adView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_HORIZONTAL));
        assertSame(Admob.layout, Admob.adView.getParent());
        Admob.hideBanner();
        renderer.frames(1);
        // The layout is left with no children at all, so the banner is its only child while shown.
        assertEquals(0, Admob.layout.getChildCount());
        Admob.showBanner();
        renderer.frames(1);
        assertSame(Admob.layout, Admob.adView.getParent());
    }

    @Test
    public void theBannerAskedForBeforeItsFirstLoadShowsOnceLoaded() throws Exception {
        // start is not used here: only create() runs, with no renderer or frames, so the two Admob
        // statics are reset by hand.
        Admob.layout = null;
        Admob.ad_view_shown = false;
        controller = Robolectric.buildActivity(TheGameActivity.class).create();
        Admob.showBanner();
        // Idling the looper runs the load's posted callback, which must still honour the
        // showBanner that came before it.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Admob.layout, Admob.adView.getParent());
    }

    @Test
    public void interstitialsShowOnOpeningThenEveryThirdNewWordAfterAGameEndWhileTheCapAllows() throws Exception {
        start("de.txt");
        renderer.frames(2);
        assertEquals(2, Admob.interstitial_interval);
        // start sets int_count to 10, and the interstitial shown as MainScreen opened takes it to
        // 9.
        assertEquals(9, Admob.int_count); // one shown as MainScreen opened
        MainScreen screen = main();
        Admob.int_count = 1; // two more may show
        // Expected int_count after each retry: the second and the fifth retries each take one off,
        // every third new word, and once it reaches -1 no later retry shows one.
        for (int shown : new int[] {1, 0, 0, 0, -1, -1, -1, -1, -1, -1}) {
            // The game is forced over before each retry, so every tap counts as a new word after a
            // game end.
            screen.gamestate = MainScreen.GAME_OVER;
            tap(screen.retryBt);
            assertEquals(shown, Admob.int_count);
        }
        assertEquals(-1, Admob.int_count);
    }

    @Test
    public void theActivitysLifecycleReachesTheBanner() throws Exception {
        start("de.txt");
        renderer.frames(2);
        // Android's pause waits for a frame from the GL thread, so it runs while frames are drawn
        // beside it.
        renderer.whileDrawing(() -> controller.pause());
        assertTrue(Admob.adView.isPaused());
        controller.resume();
        assertFalse(Admob.adView.isPaused());
        renderer.whileDrawing(() -> controller.pause().stop().destroy());
        assertTrue(Admob.adView.isDestroyed());
    }
}
