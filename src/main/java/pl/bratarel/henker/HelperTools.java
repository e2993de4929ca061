/*
 * Detects touch start, hold and release by comparing the touch state of consecutive frames, and
 * offers text helpers for removing accents and centring a line horizontally. updateTouch must be
 * called once per frame so the three touch queries each reflect a single frame's change.
 */
package pl.bratarel.henker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.text.Normalizer;

public class HelperTools {
	public static boolean isTouched;
    public static boolean wasTouched;	
	
	public static void prepareTouch() {
		isTouched = false;
		wasTouched = false;
	}
	
	public static void updateTouch() {
		wasTouched = isTouched;
		isTouched = Gdx.input.isTouched();
	}
	
	public static boolean touchBegin() {
		return (!wasTouched && isTouched);
	}
	
	public static boolean touchContinue() {
		return (wasTouched && isTouched);
	}
	
	public static boolean touchEnd() {
		return (wasTouched && !isTouched);
	}
	
	public static String deAccent(String str) {
	    String nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD); 
	    // NFD splits accented letters into a base letter plus combining marks, which this regex
	    // removes, so "é" becomes "e".
	    return nfdNormalizedString.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}
	
	public static void printCentered(String text, SpriteBatch batcher, BitmapFont bf, float y) {
		Assets.font.setColor(Color.WHITE);
		BitmapFont.TextBounds tx = bf.getBounds(text);
		// Puts the text's midpoint at the screen's horizontal centre.
		float tpos = Settings.width/2 - tx.width/ 2f;
		bf.draw(batcher, text, tpos, y);		
	}

}
