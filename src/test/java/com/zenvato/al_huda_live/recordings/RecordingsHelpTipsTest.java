/*
 * Launches the live screen so its first sync stores recordings, then opens the recordings screen
 * twice from one intent. On the first opening, finish from HelpTipsTest runs on the recording
 * layout until the list tip's preference key is set. The item key is then checked to be still
 * unset, and finish runs again until that key is set, after which no tip may remain. The second
 * opening, given a further second, must show no tip.
 */
package com.zenvato.al_huda_live.recordings;

import static com.zenvato.al_huda_live.live.HelpTipsTest.finish;
import static com.zenvato.al_huda_live.live.HelpTipsTest.tip;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zenvato.al_huda_live.StandIn;
import com.zenvato.alhudalive.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Host;

/** Recordings screen: the first list shows its two tips in turn, each stored once tapped; the next opening shows none. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsHelpTipsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
    }

    @Test
    public void firstListShowsBothTipsOnceAndTheNextOpeningNone() throws Exception {
        // The live screen's first sync stores the recordings this screen lists.
        RecyclerView events = Host.launch().findViewById(R.id.rv_event);
        // Listed events show that the live launch has finished loading before the recordings
        // screen reads storage.
        assertTrue(Host.until(() -> events.getChildCount() > 0, Duration.ofSeconds(20)));
        Intent intent = new Intent(events.getContext(), RecordingsActivity.class);

        RecordingsActivity first = (RecordingsActivity) Host.open(intent);
        assertTrue(Host.until(() -> first.rvRecordings.getChildCount() > 0, Duration.ofSeconds(20)));
        assertTrue(finish(first, first.findViewById(R.id.layout_recording), () -> first.preferences.get("has-help-shown-recordings-list") != null));
        // The item key is still unset after the first tip, so the tips come one at a time rather
        // than together.
        assertNull(first.preferences.get("has-help-shown-recordings-item"));
        assertTrue(finish(first, first.findViewById(R.id.layout_recording), () -> first.preferences.get("has-help-shown-recordings-item") != null));
        assertTrue(Host.until(() -> tip(first) == null, Duration.ofSeconds(5)));

        RecordingsActivity second = (RecordingsActivity) Host.open(intent);
        assertTrue(Host.until(() -> second.rvRecordings.getChildCount() > 0, Duration.ofSeconds(20)));
        Host.run(Duration.ofSeconds(1));
        assertNull(tip(second));
    }
}
