/*
 * Launches the live screen with a chosen config and checks whether the update AlertDialog appears
 * and what its buttons do. The first test serves a config with version 22 and accepts, expecting a
 * market view intent. It then removes the served config, launches again, still gets the prompt,
 * and declines with no activity started. The second test launches with no config override and
 * expects no dialog once events are listed.
 */
package com.zenvato.al_huda_live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.zenvato.al_huda_live.StandIn;
import com.zenvato.alhudalive.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.Host;

/** A config version above 21 (downloaded, then stored) prompts for the update; 21 does not. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    private static final String CONFIG = "apps/com.zenvato.alhudalive/config.xml";

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
    }

    @Test
    public void version22PromptsWhereUpdateOpensTheStoreAndLaterCloses() throws Exception {
        StandIn.data(CONFIG, "<app><version>22</version></app>");
        LiveActivity first = (LiveActivity) Host.launch();
        // dialog() stays null until an AlertDialog is actually showing, so this waits for the
        // prompt itself.
        assertTrue(Host.until(() -> dialog() != null, Duration.ofSeconds(20)));
        assertEquals(first.getString(R.string.title_update), text(android.support.v7.appcompat.R.id.alertTitle));
        assertEquals(first.getString(R.string.update_app), text(android.R.id.message));
        click(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zenvato.alhudalive", store.getDataString());

        // The next launch reads the version it stored.
        StandIn.data(CONFIG, null);
        LiveActivity second = (LiveActivity) Host.launch();
        assertTrue(Host.until(() -> dialog() != null, Duration.ofSeconds(20)));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void version21ShowsNoPrompt() throws Exception {
        LiveActivity activity = (LiveActivity) Host.launch();
        // Waiting for listed events first means the absent dialog is checked after loading, not
        // before a prompt had time to appear.
        assertTrue(Host.until(() -> activity.rvEvent.getChildCount() > 0, Duration.ofSeconds(20)));
        assertNull(dialog());
    }

    /**
     * Clicks the button, runs queued main-looper work so the dismissal takes effect, then requires
     * that no dialog is showing.
     */
    private static void click(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog());
    }

    private static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed or non-alert latest dialog counts as none, so a dialog left by an earlier
        // launch cannot satisfy a wait.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static String text(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }
}
