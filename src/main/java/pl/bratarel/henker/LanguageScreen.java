/*
 * Screen that lists the languages from Words as buttons; touching one stores the matching file
 * name in Settings, saves it, and switches to MainScreen. Buttons are built once in the
 * constructor in the same order as words.languages, so index i ties together a button, its label
 * and words.files[i]. update handles input and present draws the background and labelled buttons.
 */
package pl.bratarel.henker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.List;

public class LanguageScreen  extends Screen {
	Words words = new Words("es");
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Vector3 touchPoint; 
	public List<Button> languageButtons; // one button per language
	
	
	public LanguageScreen(Game game) {
		super(game);
		
		guiCam = new OrthographicCamera(Settings.width, Settings.height);
		guiCam.position.set(Settings.width / 2, Settings.height / 2, 0);
		
		batcher = new SpriteBatch();
		touchPoint = new Vector3();
		
		languageButtons = new ArrayList<Button>();
		
		// Vertical distance in world units between button rows.
		int sep = 70;
		
		// buttons are laid out in two columns
		int j = 0;
		int i = 0;
		for (int k = 0; k < words.languages.length; k++) {
			Button bt;
		   	// Alternates columns and moves down a row after each right-hand button: k=0 sits at
		   	// (0,700), k=1 at (240,700), k=2 at (0,630), k=3 at (240,630); width 238 leaves a
		   	// 2-unit gap between columns.
		   	bt = new Button(0+(j*240), 700-(sep*i), 238, 50, batcher);
		   	bt.setGfx(Assets.transparentSquare);
		   	
		   	languageButtons.add(bt);
			if(j==1) {
				i++;
			}
			j = (j==0) ? 1 : 0;
		}
	}
	
	@Override
	public void update(float deltaTime) {
		
		if(Gdx.input.justTouched()) {

			// Converts screen pixels, whose y grows downward, into camera coordinates so they can
			// be compared with the button rectangles.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			for(int i = 0; i < words.languages.length; i++) {
				
				final Button bt = languageButtons.get(i);	
				if(bt.hitTest(touchPoint.x, touchPoint.y)) {
					

					
					Settings.language = words.files[i];
					
					Settings.save();
					game.setScreen(new MainScreen(game));
					// Stops after the screen switch so no other button is tested on this touch.
					return;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0.5f, 0.5f, 0.5f, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		
		batcher.begin();

		// Drawn first so the buttons appear on top.
		batcher.draw(Assets.background, 0, 0); 
		
		for(int i = 0; i < words.languages.length; i++) {
			final Button bt = languageButtons.get(i);
			bt.printBg(words.languages[i], Assets.font2);
		
		}
		
		batcher.end();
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
