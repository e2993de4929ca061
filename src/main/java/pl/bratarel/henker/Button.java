package pl.bratarel.henker;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

// Every textbutton has a position, size and an associated text.
public class Button {
	
	/**
	 * xx and yy give the drawing origin; butt keeps the same origin plus the scaled size used for
	 * hit tests.
	 */
	float xx,yy;
	float ratio = 1.0f;		// by default 1.0
	Rectangle butt;
	private TextureRegion buttonGfx = null;
	protected SpriteBatch batcher;
	String special_str;
	
	// constructor if we want to create a rect just out of x,y and width and height
	public Button(float x, float y, float width, float height, SpriteBatch _batcher) {
		
		batcher = _batcher;
		butt = new Rectangle(x, y, width, height);
		xx = x;
		yy = y;		
		ratio = 1.0f;
	}
	
	// or we add a texture and we base all needed information (like size) from it
	public Button(TextureRegion _gfx, float x, float y, SpriteBatch _batcher) {
		
		buttonGfx = _gfx;
		batcher = _batcher;
		butt = new Rectangle(x, y, buttonGfx.getRegionWidth(), buttonGfx.getRegionHeight());
		xx = x;
		yy = y;
		ratio = 1.0f;
	}
	
	// as mentioned, with ratio that adjustable
	public Button(TextureRegion _gfx, float x, float y, SpriteBatch _batcher, float ratio) {
		
		this.ratio = ratio;
		buttonGfx = _gfx;
		batcher = _batcher;
		butt = new Rectangle(x, y, buttonGfx.getRegionWidth()*ratio, buttonGfx.getRegionHeight()*ratio);
		xx = x;
		yy = y;
	}
	
	// draws button
	public void render() {
		batcher.draw(buttonGfx, xx, yy, buttonGfx.getRegionWidth()*ratio, buttonGfx.getRegionHeight()*ratio);
	}
	
	// prints directly to the screen
	public void print(String text, float x, float y) {
		BitmapFont.TextBounds txbounds = Assets.font.getBounds(text);
		// Centres the text in the button; y is the text's top line, so half the leftover height is
		// taken from the top edge. The x and y arguments are not used.
		Assets.font.draw(batcher, text, xx + (butt.width/2 - txbounds.width/2), yy + butt.height - (butt.height/2 - txbounds.height/2));
	}
	
	// prints directly to the screen (with optional shadow and color)
	public void print(String text, int shadow, float r, float g, float b, float a) {
		BitmapFont.TextBounds txbounds = Assets.font.getBounds(text);
		
		// The shadow is drawn first, shifted left and down by shadow pixels, so the coloured text
		// covers it.
		if(shadow>0) {
			Assets.font.setColor(0, 0, 0, 1f);
			Assets.font.draw(batcher, text, xx + (butt.width/2 - txbounds.width/2)-shadow, yy + butt.height - (butt.height/2 - txbounds.height/2)-shadow);
		}
		// This leaves the shared font's colour set for later draws that do not set their own.
		Assets.font.setColor(r, g, b, a);
		Assets.font.draw(batcher, text, xx + (butt.width/2 - txbounds.width/2), yy + butt.height - (butt.height/2 - txbounds.height/2));
	}	
		

	// prints directly to the screen
	public void print(String text) {
		BitmapFont.TextBounds txbounds = Assets.font.getBounds(text);
		Assets.font.draw(batcher, text, xx + (butt.width/2 - txbounds.width/2), yy + butt.height - (butt.height/2 - txbounds.height/2));
	}
	
	// prints directly to the screen using the given font
	public void print(String text, BitmapFont bf) {
		BitmapFont.TextBounds txbounds = bf.getBounds(text);
		bf.draw(batcher, text, xx + (butt.width/2 - txbounds.width/2), yy + butt.height - (butt.height/2 - txbounds.height/2));
	}
	
	// prints the text and the background for this button
	public void printBg(String text, BitmapFont bf) {
		BitmapFont.TextBounds txbounds = bf.getBounds(text);
		// Stretches the texture to the scaled button size rather than its own size.
		batcher.draw(buttonGfx, xx, yy, butt.width, butt.height);
		bf.draw(batcher, text, xx + (butt.width/2 - txbounds.width/2), yy + butt.height - (butt.height/2 - txbounds.height/2));
	}
	
	// checks if our button was touched (but before, the y has to converted (OrthographicCamera.unproject()) so we get the real y directly)
	public boolean hitTest(float x, float y) {
		return OverlapTester.pointInRectangle(butt, x, y);
	}
	
	public boolean hitTest(Vector3 vc) {
		return OverlapTester.pointInRectangle(butt, vc.x, vc.y);
	} 
	
	// multiline text output (uses bitmap font.drawWrapped method)
	public void printML(String text) {
		
		Assets.font.setColor(1.0f,1.0f,1.0f,1.0f);
		// Wraps at 400 pixels and starts 10 pixels inside the top-left corner of the texture.
		Assets.font.drawWrapped(batcher, text, xx + 10, yy + buttonGfx.getRegionHeight() - 10, 400);
	}
	
	public void printML(String text, BitmapFont font) {
		
		font.setColor(1.0f,1.0f,1.0f,1.0f);
		if(buttonGfx!=null) {
			font.drawWrapped(batcher, text, xx + 10, yy + buttonGfx.getRegionHeight() - 10, 450);
		} else {
			// With no texture there is no height, so the text starts at the button's y.
			font.drawWrapped(batcher, text, xx + 10, yy, 450);
		}
	}
	
	public void setGfx(TextureRegion gfx) {
		buttonGfx = gfx;
	}
	

	public void setString(String text) {
		special_str = text;
	}

	public String getString() {
		return special_str;
	}
}
