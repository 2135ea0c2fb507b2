/*
 * Walks the four help tips on a first launch of the live screen by tapping each tip at its target
 * view, then checks that a second launch shows none. Each entry in targets pairs with the
 * preference key at the same index. A key is checked only after its tip is tapped, while the next
 * key must still be unset, so the tips appear one at a time in that order.
 */
package com.zenvato.al_huda_live.live;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.zenvato.al_huda_live.StandIn;
import com.zenvato.alhudalive.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Host;

/** Live screen: the first list shows the four tips in turn; each one tapped is stored, and the next launch shows none. */
@RunWith(RobolectricTestRunner.class)
public class HelpTipsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
    }

    @Test
    public void firstListShowsEachTipOnceAndTheNextLaunchNone() throws Exception {
        LiveActivity first = (LiveActivity) Host.launch();
        int[] targets = {R.id.option_sync, R.id.option_recordings, R.id.playerControls, R.id.option_about};
        String[] keys = {"has-help-shown-refresh-app", "has-help-shown-lecture-recordings", "has-help-shown-player-controls", "has-help-shown-help"};
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            assertTrue(key, finish(first, first.findViewById(targets[i]), () -> first.preferences.get(key) != null));
            // The last key has no next key to check.
            if (i + 1 < keys.length)
                assertNull(first.preferences.get(keys[i + 1]));
        }
        // After the fourth tap, the tip view must leave the window.
        assertTrue(Host.until(() -> tip(first) == null, Duration.ofSeconds(5)));

        LiveActivity second = (LiveActivity) Host.launch();
        // helpShown and the missing tip are checked only once the list has rows.
        assertTrue(Host.until(() -> second.rvEvent.getChildCount() > 0, Duration.ofSeconds(20)));
        assertTrue(second.helpShown);
        assertNull(tip(second));
    }

    /** Touches the shown tip where the target view lies until the tip's key is stored (bounded). */
    public static boolean finish(Activity activity, View target, BooleanSupplier stored) throws InterruptedException {
        // Each poll either reports the key as stored or taps once more; a tap that misses is
        // retried on the next poll, for up to 20 s.
        return Host.until(() -> {
            TapTargetView tip = tip(activity);
            // Stops tapping as soon as the key is stored; with no tip on the window it returns the
            // stored state, which stays false until a tip appears or the key is written.
            if (stored.getAsBoolean() || tip == null)
                return stored.getAsBoolean();
            int[] at = new int[2];
            int[] origin = new int[2];
            target.getLocationInWindow(at);
            tip.getLocationInWindow(origin);
            // The target's center in the tip's coordinates: with the target at (100, 300), the tip
            // at (0, 50) and a 40×40 target, the tap lands at (120, 270).
            float x = at[0] - origin[0] + target.getWidth() / 2f;
            float y = at[1] - origin[1] + target.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            // A DOWN and an UP at the same point and time make one tap.
            tip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            tip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            return false;
        }, Duration.ofSeconds(20));
    }

    /** The newest tip on the activity's window, if any. */
    public static TapTargetView tip(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Scans the decor's children from last to first, so the most recently added tip wins.
        for (int i = decor.getChildCount() - 1; i >= 0; i--)
            if (decor.getChildAt(i) instanceof TapTargetView)
                return (TapTargetView) decor.getChildAt(i);
        return null;
    }
}
