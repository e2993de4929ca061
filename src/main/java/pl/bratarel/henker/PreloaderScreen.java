/*
 * Shows a "Loading..." text until startup can continue. Update does nothing until present has
 * drawn once; it then waits for the interstitial to load or fail before loading the main assets.
 * After that it opens language selection if no language was saved (still "none"), or the main
 * screen otherwise.
 */
package pl.bratarel.henker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class PreloaderScreen extends Screen {
    Button button;
    Rectangle soundBounds;
    boolean drawn = false;

    OrthographicCamera guiCam = new OrthographicCamera(Settings.width, Settings.height);
    SpriteBatch batcher;
    Vector3 touchPoint;


    public PreloaderScreen(Game game) {
        super(game);

        guiCam.position.set(Settings.width / 2, Settings.height / 2, 0);
        batcher = new SpriteBatch();
        touchPoint = new Vector3();

    }

    @Override
    public void update(float deltaTime) {
        // drawn is set only after the first frame, so the loading text is on screen before
        // Assets.load runs.
        if (drawn == true){
            // wait until the interstitial has either loaded or failed
            if (Admob.interstitial_loaded==true || Admob.interstitial_failed == true){
                Assets.load();
                if (Settings.language.contentEquals("none"))
                    game.setScreen(new LanguageScreen(game));
                else
                    game.setScreen(new MainScreen(game));
                }
            }
    }

    @Override
    public void present(float deltaTime) {
        GLCommon gl = Gdx.gl;
        gl.glClearColor(0, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        batcher.begin();

        PreloaderAssets.font.draw(batcher, "Loading...",30,400);
        batcher.end();
        drawn=true;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        batcher.dispose();
    }
}
