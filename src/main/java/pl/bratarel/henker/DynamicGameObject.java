package pl.bratarel.henker;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * A moving object: its position, velocity, and bounds of the given size centred on its x.
 */
public abstract class DynamicGameObject {
    public final Vector2 position;
    public final Vector2 velocity;
    public final Rectangle bounds;

    public DynamicGameObject(float x, float y, float width, float height) {
        position = new Vector2(x, y);
        velocity = new Vector2();
        // bounds.x is x less half the width, so x = 240 and width 50 give bounds.x = 215; bounds.y
        // is y itself, not centred.
        bounds = new Rectangle(x - width / 2, y, width, height);
    }

    public abstract void update(float deltaTime);
}
