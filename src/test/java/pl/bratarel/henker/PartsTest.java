/*
 * Unit checks that need no activity: how far a Mine falls and sways in half a second, and whether
 * Assets.playSound heeds Settings.soundEnabled, seen through a Sound proxy that records the first
 * argument of each call.
 */
package pl.bratarel.henker;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.audio.Sound;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PartsTest {
    @Test
    public void aMineFallsSwayingWithItsHeightAndItsBoundsFollow() {
        Mine mine = new Mine(240, 800);
        mine.update(0.5f);
        // Falling from 800 to 750 in 0.5 seconds is 100 units a second.
        assertEquals(750, mine.position.y, 0.001);
        // The sway uses the starting height: sin(800 / 50) = sin(16), about -0.288, so x is about
        // 240 - 7.2 = 232.8.
        assertEquals(240 + Math.sin(800 / 50f) * 50 * 0.5f, mine.position.x, 0.001);
        // The 25 offset is half of a 50-wide box centred on x, so the bounds must move with the
        // position.
        assertEquals(mine.position.x - 25, mine.bounds.x, 0.001);
        assertEquals(750, mine.bounds.y, 0.001);
    }

    @Test
    public void soundsPlayAtFullVolumeOnlyWhileSoundIsOn() {
        final List<Object> volumes = new ArrayList<Object>();
        Sound sound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (proxy, method, args) -> {
                    // play's first argument is the volume. The proxy answers 0L to every call,
                    // which fits play's long sound id.
                    volumes.add(args[0]);
                    return 0L;
                });
        Settings.soundEnabled = true;
        Assets.playSound(sound);
        Settings.soundEnabled = false;
        Assets.playSound(sound);
        assertEquals(Arrays.<Object>asList(1f), volumes);
    }
}
