/*
 * Loads the game's two sprite sheets and two bitmap fonts into static fields and cuts the sheets
 * into texture regions that other classes draw by reference. load must run before any field is
 * read, and only once libGDX is running, since textures and fonts need its file access and GL
 * context. playSound routes every sound through the Settings sound switch.
 */
package pl.bratarel.henker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	public static Texture gfx;
	public static Texture gfx1;	
	public static TextureRegion h1, h2, h3, h4, h5, h6, h7, h8, h9, h10, h11;
	public static TextureRegion background;
	public static TextureRegion ad;
	public static TextureRegion logo;
	public static TextureRegion transparentSquare;
	public static Animation enemy;
	public static Animation goingStraight, goingLeft, goingRight;
	public static BitmapFont font;
	public static BitmapFont font2;
	
	// helper function to get textures
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}
	
	public static void load() {
		gfx = loadTexture("data/gfx.png");
		gfx1 = loadTexture("data/gfx1.png");
		background = new TextureRegion(gfx, 0, 0, 480, 800);
		ad = new TextureRegion(gfx, 500, 0, 200, 100);
		
		
		// h1 to h11 are 209 by 327 cells on a grid in gfx1: h2 to h9 fill the first two rows left
		// to right, and the third row holds h10, h11, then h1 at x 418.
		h1 = new TextureRegion(gfx1, 418, 654, 209, 327);
		h2 = new TextureRegion(gfx1, 0, 0, 209, 327);
		h3 = new TextureRegion(gfx1, 209, 0, 209, 327);
		h4 = new TextureRegion(gfx1, 418, 0, 209, 327);
		h5 = new TextureRegion(gfx1, 627, 0, 209, 327);
		h6 = new TextureRegion(gfx1, 0, 327, 209, 327);
		h7 = new TextureRegion(gfx1, 209, 327, 209, 327);
		h8 = new TextureRegion(gfx1, 418, 327, 209, 327);
		h9 = new TextureRegion(gfx1, 627, 327, 209, 327);
		h10 = new TextureRegion(gfx1, 0, 654, 209, 327);
		h11 = new TextureRegion(gfx1, 209, 654, 209, 327);
		
		
		// Taken from y 801, just below the 800-pixel-high background region; LanguageScreen uses
		// it as the language buttons' background.
		transparentSquare = new TextureRegion(gfx, 0, 801, 50, 50);
		font = new BitmapFont(Gdx.files.internal("data/ad_big.fnt"), Gdx.files.internal("data/ad_big.png"), false);
		font2 = new BitmapFont(Gdx.files.internal("data/ad_18.fnt"), Gdx.files.internal("data/ad_18.png"), false);
	}
	
	// helper function for sound playing
	public static void playSound(Sound sound) {
		// Plays at full volume, and only when Settings.soundEnabled is true.
		if(Settings.soundEnabled) sound.play(1);
	}
}
