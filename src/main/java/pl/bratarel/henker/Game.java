package pl.bratarel.henker;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * Runs the current Screen: update then present every frame, and passes the lifecycle calls on to
 * it. The platform parts (links and interstitials) are left to the subclass.
 */
public abstract class Game implements ApplicationListener {
    Screen screen;

    public abstract Screen getStartScreen();

    public abstract void fetchURL(String url);

    public abstract void interstitialShow();

    public abstract void interstitialLoad();

    public void setScreen(Screen screen) {
        // The old screen is paused and disposed before the swap; before create() has set a screen
        // this throws NullPointerException.
        this.screen.pause();
        this.screen.dispose();
        this.screen = screen;
    }

    @Override
    public void create() {
        screen = getStartScreen();
    }

    @Override
    public void render() {
        // Update always runs before present, so each frame draws the state its own update left.
        screen.update(Gdx.graphics.getDeltaTime());
        screen.present(Gdx.graphics.getDeltaTime());
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
        screen.pause();
    }

    @Override
    public void resume() {
        screen.resume();
    }

    @Override
    public void dispose() {
        screen.dispose();
    }
}
