/*
 * Drives LiveActivity against StandIn's data and checks the schedule list, the current-event card,
 * the stored app_db row, and the error dialogs and toasts. setUp routes RxJava's computation
 * scheduler to one TestScheduler and sets the default time zone so that local time is about noon;
 * tearDown restores both. The private until runs the TestScheduler's due actions on each poll,
 * while moving time on is left to clock.advanceTimeBy, which is how the tests step the one-minute
 * card and the polling of the stored schedule.
 */
package com.zenvato.al_huda_live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.arch.persistence.room.Room;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.zenvato.al_huda_live.StandIn;
import com.zenvato.al_huda_live.common.CommonUtils;
import com.zenvato.al_huda_live.common.model.Resource;
import com.zenvato.al_huda_live.persistence.AppDatabase;
import com.zenvato.al_huda_live.persistence.AppEntity;
import com.zenvato.alhudalive.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** The live screen loads the stored schedule or syncs it, shows it, and handles its errors. */
@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {
    /**
     * Matches a time range such as "9:05AM - 10:35AM " in front of each event's summary.
     */
    private static final String TIMES = "\\d{1,2}:\\d{2}[AP]M - \\d{1,2}:\\d{2}[AP]M ";
    private final TestScheduler clock = new TestScheduler();
    private final TimeZone zone = TimeZone.getDefault();
    private LiveActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        // The zone set below is GMT offset by 12 minus the UTC hour: at 15:xx UTC that gives
        // GMT-03:00 and at 02:xx GMT+10:00, so local time is 12:xx either way.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Local noon, so the sample day (3 hours ago to 5 hours ahead) falls on one date, today.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - Instant.now().atZone(ZoneOffset.UTC).getHour())));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Puts back the zone the JVM had before this test.
        TimeZone.setDefault(zone);
    }

    @Test
    public void emptyDatabaseSyncsSavesAndShowsTheEventsAndTheCurrentEvent() throws Exception {
        // A one-element array lets the lambda remember that "Initializing" was seen on some poll;
        // |= keeps the flag true after the progress view hides.
        boolean[] initializing = {false};
        activity = (LiveActivity) Host.launch();
        assertTrue(until(() -> (initializing[0] |= shown(activity.progressView)
                && activity.progressTitle.getText().toString().equals("Initializing")) && rows() > 0));
        // Once rows are in, the progress view is hidden.
        assertFalse(shown(activity.progressView));
        // The log must show the config, combo, playlist and calendar-events requests in that
        // order.
        assertTrue(StandIn.log().matches("(?s).*config\\.xml.*subgroup/669/combo.*subgroup/669/playlist/\\d+.*get-calendar-events.*"));

        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("app_db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT version, recordings, events FROM app WHERE id = 1", null)) {
            assertTrue(row.moveToFirst());
            // The sync wrote version 21 and filled both the recordings and events columns.
            assertEquals(21, row.getInt(0));
            assertTrue(row.getString(1).contains("tafseer-1.mp3"));
            assertTrue(row.getString(2).contains("\"summary\":\"Tafseer Class\""));
        }
        // One row for the single day, whose text lists all four events separated by blank lines.
        assertEquals(1, rows());
        View row = activity.rvEvent.getChildAt(0);
        assertTrue(shown(row.findViewById(R.id.viewToday)));
        TextView events = row.findViewById(R.id.events);
        assertTrue(events.getText().toString().matches(TIMES + "Morning Lecture\n\n" + TIMES + "Tafseer Class\n\n"
                + TIMES + "Questions and Answers\n\n" + TIMES + "Evening Lecture"));
        // Four style spans, one for each event.
        assertEquals(4, ((Spanned) events.getText()).getSpans(0, events.length(), StyleSpan.class).length);

        // The current-event card is published a minute after the list.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        assertTrue(until(() -> shown(activity.cvCurrentEvent)));
        // Reads the text of the child that currentEvent currently displays.
        CharSequence card = ((TextView) activity.currentEvent.getCurrentView()).getText();
        assertTrue(card.toString().matches("Event in progress\n\n" + TIMES + "Tafseer Class"));
        // Two spans: "Event in progress" and the one current event.
        assertEquals(2, ((Spanned) card).getSpans(0, card.length(), StyleSpan.class).length);
    }

    @Test
    public void storedScheduleShowsWithoutARequestAndIsPolledEachMinute() throws Exception {
        // Whole seconds, so Instant.toString prints the stored dates without a fraction.
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        AppEntity stored = new AppEntity(1, 21);
        // Dates are stored as the app writes them: each one a JSON string holding a quoted date.
        // The second day has today's day of month in a later month.
        ZonedDateTime today = now.atZone(ZoneId.systemDefault()), later;
        // Finds the first month ahead with the same day of month: on a 31 January, plusMonths(1)
        // clamps to February 28 or 29, so March 31 is taken.
        for (int months = 1; (later = today.plusMonths(months)).getDayOfMonth() != today.getDayOfMonth(); months++) ;
        stored.setEvents("[{\"datetime\":" + date(now) + ",\"events\":[{\"start\":" + date(now.minusSeconds(600))
                + ",\"end\":" + date(now.plusSeconds(3600)) + ",\"summary\":\"Stored Lecture\"}]},{\"datetime\":"
                + date(later.toInstant()) + ",\"events\":[{\"start\":" + date(later.toInstant()) + ",\"end\":"
                + date(later.plusHours(1).toInstant()) + ",\"summary\":\"Later Lecture\"}]}]");
        // Saved on another thread and joined, because Room without allowMainThreadQueries refuses
        // queries on the main thread.
        Thread save = new Thread(() -> {
            AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "app_db").build();
            db.appDao().saveApp(stored);
            db.close();
        });
        save.start();
        save.join();

        activity = (LiveActivity) Host.launch();
        // Two day rows, both from the stored JSON.
        assertTrue(until(() -> rows() == 2));
        assertTrue(((TextView) activity.rvEvent.getChildAt(0).findViewById(R.id.events)).getText().toString().endsWith("Stored Lecture"));
        // Nothing was fetched: the log has no config, subgroup or calendar request.
        assertFalse(StandIn.log().matches("(?s).*(config\\.xml|subgroup|calendar).*"));
        // Only today's own date is marked and looked up as today.
        assertTrue(shown(activity.rvEvent.getChildAt(0).findViewById(R.id.viewToday)));
        assertFalse(shown(activity.rvEvent.getChildAt(1).findViewById(R.id.viewToday)));
        // The later day shares today's day of month, so -1 shows that indexOfToday matches the
        // whole date.
        assertEquals(-1, CommonUtils.indexOfToday(activity.viewModel.getEventsLiveData().getValue().subList(1, 2)));

        EventAdapter shownList = activity.eventAdapter;
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        // A minute of scheduler time rebuilds the list with a new adapter instance, still two
        // rows.
        assertTrue(until(() -> activity.eventAdapter != shownList && rows() == 2));
    }

    @Test
    public void downloadFailureShowsTheErrorDialogWhoseRetryReloads() throws Exception {
        StandIn.data("apps/com.zenvato.alhudalive/config.xml", null);
        activity = (LiveActivity) Host.launch();
        // A missing config makes the first load show the download error dialog.
        assertTrue(until(() -> dialog() != null));
        assertEquals(activity.getString(R.string.error_download_data), message(dialog()));

        // Serves a config and an empty event list before Retry, so the reload ends with noEvents
        // shown, the dialog gone and no rows.
        StandIn.data("apps/com.zenvato.alhudalive/config.xml", "<app><version>21</version></app>");
        StandIn.data("events.json", "[]");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> shown(activity.noEvents)));
        assertNull(dialog());
        assertEquals(0, rows());
    }

    @Test
    public void offlineGivesAToastAndATokenFailureADialogWhoseRetryRefreshesTheToken() throws Exception {
        activity = (LiveActivity) Host.launch();
        assertTrue(until(() -> rows() > 0));

        // Errors are posted straight to stateLiveData; EVENT_OFFLINE gives only a toast.
        activity.viewModel.stateLiveData.postValue(Resource.error(new Throwable("EVENT_OFFLINE")));
        assertTrue(until(() -> ShadowToast.showedToast(activity.getString(R.string.error_network))));
        assertNull(dialog());

        // SOCKET_ERROR gives the dialog for the socket setup error.
        activity.viewModel.stateLiveData.postValue(Resource.error(new Throwable("SOCKET_ERROR")));
        assertTrue(until(() -> dialog() != null));
        assertEquals(activity.getString(R.string.error_init_socket), message(dialog()));
        // Counts the /getjwt requests before Retry; the count must then grow.
        int tokens = tokens();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> tokens() > tokens));
        assertNull(dialog());
    }

    private boolean until(BooleanSupplier condition) throws InterruptedException {
        return Host.until(() -> {
            // triggerActions runs only the work already due, without moving the TestScheduler's
            // time, so delayed work waits for advanceTimeBy.
            clock.triggerActions();
            return condition.getAsBoolean();
        }, Duration.ofSeconds(20));
    }

    private static String date(Instant instant) {
        // Wraps the instant text in escaped quotes inside a JSON string: an instant whose text is
        // T becomes "\"T\"" in the JSON.
        return "\"\\\"" + instant + "\\\"\"";
    }

    private static int tokens() {
        try {
            // split with limit -1 keeps trailing empty strings, so the length is the number of
            // requests plus 1, and 1 when there are none; only increases are compared.
            return StandIn.log().split("/getjwt", -1).length;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private int rows() {
        // Before the list has an adapter it counts as 0 rows; after that, child views count, so
        // only laid-out rows are included.
        return activity.rvEvent.getAdapter() == null ? 0 : activity.rvEvent.getChildCount();
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing AlertDialog counts, so a dismissed dialog reads as null.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
