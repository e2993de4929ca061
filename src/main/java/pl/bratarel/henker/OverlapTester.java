/*
 * Tests whether a point lies in a rectangle's closed area, so a touch exactly on the border also
 * counts as a hit.
 */
package pl.bratarel.henker;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {
	// edges count as inside
	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.x <= x && x <= r.x + r.width && r.y <= y && y <= r.y + r.height;
	}
}
