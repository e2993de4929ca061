// Stand-in for the GPU and Android's GL thread, neither of which runs under Robolectric: sets up
// libGDX's graphics with a GL10 that draws nothing, gives it a 480x800 surface (which runs the
// game's create()), runs frames on the calling thread, and passes taps at world coordinates and
// key presses to libGDX's input through its view, as Android would.
package pl.bratarel.henker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class HostRenderer {
    public static final int WIDTH = 480, HEIGHT = 800;

    final AndroidGraphics graphics;
    /**
     * Every GL call draws nothing and gives zero, false or null, and strings a fixed text; a real
     * GL10 draws and reports its driver.
     */
    final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                if (type == String.class) return "GL10 stand-in";
                return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
            });
    volatile boolean drawing;

    public HostRenderer(AndroidApplication app) throws Exception {
        graphics = (AndroidGraphics) app.getGraphics();
        Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
        setupGL.setAccessible(true);
        setupGL.invoke(graphics, gl);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            graphics.onDrawFrame(gl);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The finger down for two frames, then up: a tap for justTouched and for touchBegin/touchEnd alike. */
    public void tap(float x, float y) {
        drag(x, y, y);
    }

    /** The finger down at (x, fromY), moved to (x, toY) over a frame, then up. */
    public void drag(float x, float fromY, float toY) {
        touch(MotionEvent.ACTION_DOWN, x, fromY);
        frames(1);
        touch(MotionEvent.ACTION_MOVE, x, toY);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, toY);
        frames(1);
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0));
    }

    public void key(int keyCode) {
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        frames(1);
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(1);
    }

    /** Android's pause and destroy wait for the GL thread's next frame, so frames run beside them. */
    public void whileDrawing(Runnable lifecycle) throws InterruptedException {
        drawing = true;
        Thread thread = new Thread(() -> {
            while (drawing) graphics.onDrawFrame(gl);
        });
        thread.start();
        lifecycle.run();
        drawing = false;
        thread.join();
    }
}
