package pl.bratarel.henker;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The little that the preloader draws before Assets.load: libGDX's own default font.
 */
public class PreloaderAssets {
	/**
	 * Null until load() runs, so the preloader must call it before drawing.
	 */
	public static BitmapFont font;

	public static void load() {
		font = new BitmapFont();
	}
}
