package pl.bratarel.henker;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

// this button is a special button which is nearly the same as "normal" button, but carries its own letter for the print method.
public class LetterButton extends Button {
	
	/**
	 * Only stored here; this class never reads it.
	 */
	public boolean active = true;
	private String Letter;
	public LetterButton(float x, float y, float width, float height, SpriteBatch _batcher, String letter) {
		super(x, y, width, height, _batcher);
		Letter = letter;
	}
	
	public String getLetter() {
		return Letter;
	}
	
	public void setLetter(String _letter) {
		Letter = _letter;
	}
	
	/**
	 * Same layout as Button.print, but draws the stored letter in the shared font.
	 */
	public void print(int shadow, float r, float g, float b, float a) {
			BitmapFont.TextBounds txbounds = Assets.font.getBounds(Letter);
			if(shadow>0) {
				Assets.font.setColor(0, 0, 0, 1f);
				Assets.font.draw(batcher, Letter, xx + (butt.width/2 - txbounds.width/2)-shadow, yy + butt.height - (butt.height/2 - txbounds.height/2)-shadow);
			}
			Assets.font.setColor(r, g, b, a);
			Assets.font.draw(batcher, Letter, xx + (butt.width/2 - txbounds.width/2), yy + butt.height - (butt.height/2 - txbounds.height/2));
	}

}
