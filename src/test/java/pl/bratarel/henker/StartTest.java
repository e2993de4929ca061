package pl.bratarel.henker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartShowsLoadingThenLanguageScreen() throws Exception {
        Settings.language = "none";
        TheGameActivity activity = Robolectric.buildActivity(TheGameActivity.class).setup().get();
        HostRenderer renderer = new HostRenderer(activity);
        Game game = (Game) activity.getApplicationListener();
        assertTrue(game.screen instanceof PreloaderScreen);
        renderer.frames(2);
        assertTrue(game.screen instanceof LanguageScreen);
        assertNotNull(Assets.h11);
        assertSame(Admob.adView, Admob.layout.getChildAt(0));
    }
}
