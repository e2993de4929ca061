/*
 * Base for the game's screens: holds the owning Game and declares per-frame update, drawing and
 * lifecycle callbacks.
 */
package pl.bratarel.henker;

public abstract class Screen {
    Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
