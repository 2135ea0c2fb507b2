/*
 * Launches the live screen, waits until its event list is filled and the view model holds a
 * current item, then drives the toolbar menu through Robolectric's activity shadow. Sync is
 * checked by the progress overlay it shows and then hides, and by the requests StandIn logged
 * after the click. Recordings and About are each checked by the activity they start and by the
 * current item becoming null, with playLive in between so the second release starts from a playing
 * state.
 */
package com.zenvato.al_huda_live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zenvato.al_huda_live.StandIn;
import com.zenvato.al_huda_live.recordings.RecordingsActivity;
import com.zenvato.al_huda_live.view.AboutActivity;
import com.zenvato.alhudalive.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Host;

/** The toolbar menu: Sync downloads all again behind the progress overlay; Recordings and About release the player and open their screens. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarMenuTest {
    private LiveActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
    }

    @Test
    public void syncDownloadsAgainAndRecordingsAndAboutReleaseThePlayerAndOpenTheirScreens() throws Exception {
        activity = (LiveActivity) Host.launch();
        // Both must hold, because the non-null current item here is what the null checks in opens
        // later reverse.
        assertTrue(until(() -> listed() && activity.viewModel.getCurrentItem() != null));

        // Only the log text added after this snapshot is matched below, so requests from the
        // launch's own first sync cannot satisfy the pattern.
        String before = StandIn.log();
        shadowOf(activity).clickMenuItem(R.id.option_sync);
        // Runs the click's posted main-thread work so the overlay is already shown when it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.progressView.getVisibility());
        assertEquals("Downloading data", activity.progressTitle.getText().toString());
        assertTrue(until(() -> activity.progressView.getVisibility() == View.GONE && listed()));
        // (?s) lets each .* cross newlines, and the pattern requires the four requests in exactly
        // this order.
        assertTrue(StandIn.log().substring(before.length())
                .matches("(?s).*config\\.xml.*subgroup/669/combo.*subgroup/669/playlist/\\d+.*get-calendar-events.*"));

        opens(R.id.option_recordings, RecordingsActivity.class);
        // Recordings just released the player; without playing again, the About check would find a
        // null item before its click.
        activity.viewModel.playLive(activity.playerControls);
        assertTrue(until(() -> activity.viewModel.getCurrentItem() != null));
        opens(R.id.option_about, AboutActivity.class);
    }

    private void opens(int item, Class<?> screen) {
        shadowOf(activity).clickMenuItem(item);
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Released: the player service is unbound.
        assertNull(activity.viewModel.getCurrentItem());
    }

    private boolean listed() {
        return activity.rvEvent.getAdapter() != null && activity.rvEvent.getChildCount() > 0;
    }

    private static boolean until(BooleanSupplier condition) throws InterruptedException {
        return Host.until(condition, Duration.ofSeconds(20));
    }
}
