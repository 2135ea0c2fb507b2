/*
 * Exercises the recordings screen against recordings JSON held in the Room database named app_db.
 * That JSON is either stored by a live launch's first sync or written directly by store. Screens
 * are opened through Host.open and given simulated time with Host.run, and the checks read row
 * views and view holders from the RecyclerView. Separate tests play rows while following
 * PlaybackState and the StandIn request log, check the empty and stored listings, refresh by a
 * simulated pull and check that a failed refresh keeps the rows, and open notes either directly or
 * through a picking dialog.
 */
package com.zenvato.al_huda_live.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenvato.al_huda_live.StandIn;
import com.zenvato.al_huda_live.common.model.player.PlaybackState;
import com.zenvato.al_huda_live.persistence.AppDatabase;
import com.zenvato.al_huda_live.persistence.AppEntity;
import com.zenvato.alhudalive.R;

import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** The recordings screen lists stored recordings, refreshes from the stand-in, plays a tapped row, opens notes. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsActivityTest {
    private static final String HOST = "https://www.lecture-host.example/";
    /**
     * Title, audio and note columns are ids 1, 2 and 3. The first section holds four rows: one
     * note, two notes joined by ::, no note, and no audio. The second section holds one row, which
     * the listing test expects left out because it counts four items.
     */
    private static final String STORED = "{\"title_col_id\":1,\"audio_col_id\":2,\"iconiclink_col_id\":3,\"sections\":["
            + "{\"playlistrows\":[{\"rowid\":7,\"data\":{\"1\":\"<b>Stored</b> talk\",\"2\":\"" + HOST + "a.mp3\",\"3\":\"" + HOST + "a.pdf\"}},"
            + "{\"rowid\":8,\"data\":{\"1\":\"Two notes\",\"2\":\"" + HOST + "b.mp3\",\"3\":\"" + HOST + "notes/b1.pdf::" + HOST + "notes/b2.pdf\"}},"
            + "{\"rowid\":9,\"data\":{\"1\":\"No note\",\"2\":\"" + HOST + "c.mp3\"}},{\"rowid\":11,\"data\":{\"1\":\"No audio\"}}]},"
            + "{\"playlistrows\":[{\"rowid\":10,\"data\":{\"1\":\"Second section\",\"2\":\"" + HOST + "d.mp3\"}}]}]}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
    }

    @Test
    public void tapPlaysThatRecordingThroughThePlayerAndMarksItsRow() throws Exception {
        Activity live = Host.launch();
        // Opens the same database file the app writes, with queries allowed on the test thread so
        // stored can poll it.
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "app_db").allowMainThreadQueries().build();
        assertTrue("first sync stored", Host.until(() -> stored(db), Duration.ofSeconds(30)));
        db.close();
        shadowOf(live).clickMenuItem(R.id.option_recordings);
        RecordingsActivity activity = (RecordingsActivity) Host.open(shadowOf(live).getNextStartedActivity());
        assertEquals("Tafseer Class, part 2", title(activity, 1));

        // The expected log text ends in a newline, so only this exact path matches, not a longer
        // path that shares its start.
        tapAndWaitStarted(activity, 1, "recordings/tafseer-2.mp3\n");
        assertTrue(row(activity, 1).isSelected() && !row(activity, 0).isSelected());
        assertEquals(View.VISIBLE, holder(activity, 1).equalizer.getVisibility());

        // another row: the first of its "||"-separated URLs plays, and the mark moves
        tapAndWaitStarted(activity, 0, "recordings/tafseer-1.mp3\n");
        assertTrue(row(activity, 0).isSelected() && !row(activity, 1).isSelected());
        assertEquals(View.VISIBLE, holder(activity, 0).equalizer.getVisibility());
        assertNotEquals(View.VISIBLE, holder(activity, 1).equalizer.getVisibility());
        assertFalse(StandIn.log().contains("tafseer-1-low"));
    }

    @Test
    public void storedRecordingsOfTheFirstSectionListedElseTheEmptyTextAndRepositoryToast() throws Exception {
        RecordingsActivity empty = open();
        assertEquals(View.VISIBLE, empty.emptyPlaylist.getVisibility());
        assertEquals(app.getString(R.string.error_repository), ShadowToast.getTextOfLatestToast());

        store(STORED);
        RecordingsActivity activity = open();
        assertEquals(View.GONE, activity.emptyPlaylist.getVisibility());
        assertEquals(4, activity.rvRecordings.getAdapter().getItemCount());
        // The <b> markup of row 7's stored title does not reach the text view, which reads Stored
        // talk.
        assertEquals("Stored talk", title(activity, 0));
        assertEquals(View.VISIBLE, holder(activity, 0).note.getVisibility());
        // Position 2 is the row with no note column, so its note button is gone.
        assertEquals(View.GONE, holder(activity, 2).note.getVisibility());
        // a holder reused for the row without audio keeps no earlier row's recording for a tap to play
        RecordingsAdapter.RecordingsViewHolder reused = holder(activity, 0);
        activity.rvRecordings.getAdapter().bindViewHolder(reused, 3);
        assertNull(reused.itemView.getTag());
    }

    @Test
    public void pullToRefreshListsTheStandInsRecordingsAndAFailureKeepsThem() throws Exception {
        store(STORED);
        RecordingsActivity activity = open();
        pull(activity);
        // The refreshed list holds two items where four were stored, so the count alone shows the
        // refresh replaced the stored rows.
        assertTrue(Host.until(() -> activity.rvRecordings.getAdapter().getItemCount() == 2, Duration.ofSeconds(10)));
        Host.run(Duration.ofMillis(500));
        assertEquals("Tafseer Class, part 1", title(activity, 0));
        assertFalse(activity.refreshRecordings.isRefreshing());
        assertTrue(StandIn.log().contains("subgroup/669/playlist/5001"));

        // Clearing the served combo data makes the next refresh fail, and resetting toasts lets
        // the null check see only what this pull shows.
        StandIn.data("wp-json/gi/giml/subgroup/669/combo.json", null);
        ShadowToast.reset();
        pull(activity);
        Host.run(Duration.ofSeconds(2));
        assertEquals(2, activity.rvRecordings.getChildCount());
        // Unlike the unknown host below, this failure shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // a timeout or unknown host is told
        FailureConsumer.create(activity.viewModel).accept(new UnknownHostException());
        Host.run(Duration.ofMillis(500));
        assertEquals(app.getString(R.string.error_download_data), ShadowToast.getTextOfLatestToast());
        // The reported failure still leaves the listed rows untouched.
        assertEquals(2, activity.rvRecordings.getChildCount());
    }

    @Test
    public void noteOpensItsUrlOrADialogToPickAmongSeveral() throws Exception {
        // Only a.pdf and b2.pdf get a resolvable viewer, and these are the two URLs the test
        // expects to be opened.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(HOST + "a.pdf")), browser);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(HOST + "notes/b2.pdf")), browser);
        store(STORED);
        RecordingsActivity activity = open();

        holder(activity, 0).note.performClick();
        // A row with a single note URL starts its view intent at once.
        assertEquals(HOST + "a.pdf", shadowOf(activity).getNextStartedActivity().getDataString());
        Host.run(Duration.ofMillis(500));

        holder(activity, 1).note.performClick();
        Host.run(Duration.ofMillis(500));
        // Two notes start nothing directly; instead a dialog lists them by file name.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.title_notes), ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("b1.pdf", dialog.getListView().getAdapter().getItem(0));
        // Clicking list position 1 opens the second URL of the :: pair.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals(HOST + "notes/b2.pdf", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Taps the row and waits for the view model's state to reach STARTED. It then allows 300 ms
     * more for the request to be logged before requiring the request path in the log.
     */
    private void tapAndWaitStarted(RecordingsActivity activity, int position, String request) throws Exception {
        row(activity, position).performClick();
        assertTrue(Host.until(() -> activity.viewModel.getState().getValue() == PlaybackState.STARTED, Duration.ofSeconds(20)));
        Host.run(Duration.ofMillis(300));
        assertTrue(StandIn.log().contains(request));
    }

    private static boolean stored(AppDatabase db) {
        // Returns true once any row exists in the app table; try-with-resources closes the cursor
        // on each poll.
        try (Cursor cursor = db.query("SELECT recordings FROM app", null)) {
            return cursor.getCount() > 0;
        }
    }

    private void store(String recordings) {
        // Saves one AppEntity whose recordings column holds the given JSON, then closes the handle
        // so the next open lists it.
        AppEntity entity = new AppEntity(1, 1);
        entity.setRecordings(recordings);
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "app_db").allowMainThreadQueries().build();
        db.appDao().saveApp(entity);
        db.close();
    }

    private RecordingsActivity open() throws Exception {
        // Opens the screen by intent and runs one simulated second so its load and first binding
        // finish before any check.
        RecordingsActivity activity = (RecordingsActivity) Host.open(new Intent(app, RecordingsActivity.class));
        Host.run(Duration.ofSeconds(1));
        return activity;
    }

    /** The user's pull: a drag down the list from its top. */
    private static void pull(RecordingsActivity activity) throws Exception {
        long now = SystemClock.uptimeMillis();
        // Sends eleven events at x 50: step 0 is ACTION_DOWN, steps 1 to 9 are ACTION_MOVE and
        // step 10 is ACTION_UP. y rises 40 per step from 10 to 410, a 400-pixel drag with one
        // millisecond between events.
        for (int step = 0, action = MotionEvent.ACTION_DOWN; step <= 10; step++, action = step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE)
            activity.refreshRecordings.dispatchTouchEvent(MotionEvent.obtain(now, now + step, action, 50, 10 + step * 40, 0));
        assertTrue(activity.refreshRecordings.isRefreshing());
        // the spinner's animation ends when drawn (the host draws no frames); its end calls the listener
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // Every child except the list itself gets the call, which reaches the spinner whatever its
        // index.
        for (int child = 0; child < activity.refreshRecordings.getChildCount(); child++)
            if (activity.refreshRecordings.getChildAt(child) != activity.rvRecordings)
                end.invoke(activity.refreshRecordings.getChildAt(child));
        // One simulated second lets the refresh listener's work run.
        Host.run(Duration.ofSeconds(1));
    }

    private static View row(RecordingsActivity activity, int position) {
        // Returns null when that position is not laid out, so it only serves rows currently on
        // screen.
        return activity.rvRecordings.getLayoutManager().findViewByPosition(position);
    }

    private static RecordingsAdapter.RecordingsViewHolder holder(RecordingsActivity activity, int position) {
        return (RecordingsAdapter.RecordingsViewHolder) activity.rvRecordings.findViewHolderForAdapterPosition(position);
    }

    private static String title(RecordingsActivity activity, int position) {
        return holder(activity, position).title.getText().toString();
    }
}
