/*
 * Checks that the app's start schedules its two periodic jobs and what a run of the refresh job
 * leaves behind. setUp resets StandIn, lets Jobs.own restart the job manager for this Application,
 * and writes row 1 with version 5 through Room, so every test starts from that same row. Each run
 * goes through Jobs.start and Jobs.finish, which hand back the job's Result. The outcome is then
 * read straight from the app_db file by row() and from the one-off socket_notification_tag
 * requests by starts().
 */
package com.zenvato.al_huda_live.job;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobScheduler;
import android.arch.persistence.room.Room;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.zenvato.al_huda_live.StandIn;
import com.zenvato.al_huda_live.persistence.AppDatabase;
import com.zenvato.al_huda_live.persistence.AppEntity;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import start.Host;

/** The app's start schedules both periodic jobs; the refresh job saves the row and schedules the events ahead. */
@RunWith(RobolectricTestRunner.class)
public class RefreshAppJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        // Jobs.own may call the app's onCreate again, which schedules the periodic requests that
        // Jobs.periodic looks up in each test.
        Jobs.own();
        // the row the live screen's first sync leaves
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "app_db").allowMainThreadQueries().build();
        // Row id 1 at version 5: a run without a config must leave the version at "5", and a full
        // refresh must turn it into "21".
        db.appDao().saveApp(new AppEntity(1, 5));
        db.close();
    }

    @Test
    public void appStartSchedulesBothPeriodicJobsOnceEach() {
        // Two passes: the first checks what setUp's start scheduled, and the second checks the
        // state after destroy and onCreate, so a repeated start must not add a request.
        for (int start = 0; start < 2; start++) {
            for (String tag : new String[]{"socket_notification_tag", "refreshapp_tag"}) {
                JobRequest request = Jobs.periodic(tag);
                // Counts every request under the tag, so a start that scheduled again would give 2
                // here.
                assertEquals(1, JobManager.instance().getAllJobRequestsForTag(tag).size());
                assertEquals(TimeUnit.MINUTES.toMillis(15), request.getIntervalMs());
                assertEquals(TimeUnit.MINUTES.toMillis(5), request.getFlexMs());
                // The request must also be pending in the platform JobScheduler under the same id,
                // not only in android-job's store.
                assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(request.getJobId()));
            }
            // the process starts again over the stored requests
            ReflectionHelpers.callInstanceMethod(JobManager.instance(), "destroy");
            app.onCreate();
        }
    }

    @Test
    public void refreshSavesTheRowAndSchedulesOneRunAtEachStartAhead() throws Exception {
        // fixed times, so that both runs see the same starts: one over, one under way, two ahead
        Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
        StringBuilder events = new StringBuilder("[");
        // Events at -3, 0, +2 and +4 hours, each starting a minute before that hour and ending 30
        // minutes after it; for hours = 2 the start is now + 7140 s, the end now + 9000 s and the
        // summary "Lecture 2".
        for (int hours : new int[]{-3, 0, 2, 4})
            events.append(String.format("{\"start\":\"%s\",\"end\":\"%s\",\"summary\":\"Lecture %d\"},",
                    now.plusSeconds(hours * 3600L - 60), now.plusSeconds(hours * 3600L + 1800), hours));
        // Drops the trailing comma before closing the array.
        StandIn.data("events.json", events.substring(0, events.length() - 1) + "]");
        JobRequest refresh = Jobs.periodic("refreshapp_tag");
        assertEquals(Job.Result.SUCCESS, Jobs.finish(Jobs.start(refresh)));
        String[] row = row();
        // Version 21 replaces setUp's 5, which happens only when a config is served.
        assertEquals("21", row[0]);
        assertTrue(row[1].contains("tafseer-1.mp3") && row[2].contains("Lecture 4"));
        List<Long> starts = starts();
        // Only the two events ahead get a run: the -3 h event is over, and the 0 h one began a
        // minute ago.
        assertEquals(2, starts.size());
        for (int i = 0; i < 2; i++) // due at the starts ahead, within android-job's scheduling slack
            assertTrue(Math.abs(now.plusSeconds((2 + 2 * i) * 3600L - 60).toEpochMilli() - starts.get(i)) < TimeUnit.SECONDS.toMillis(30));

        Host.run(Duration.ofMillis(2100)); // android-job skips a periodic job that finished under 2 s ago
        // A second run over the same events must leave exactly the same due times, so runs already
        // scheduled are not added again.
        assertEquals(Job.Result.SUCCESS, Jobs.finish(Jobs.start(refresh)));
        assertEquals(starts, starts());
    }

    @Test
    public void withoutTheConfigOnlyTheEventsAreRefreshed() throws Exception {
        StandIn.data("apps/com.zenvato.alhudalive/config.xml", null);
        assertEquals(Job.Result.SUCCESS, Jobs.finish(Jobs.start(Jobs.periodic("refreshapp_tag"))));
        String[] row = row();
        // With no config the version stays at setUp's 5 and recordings stay null, yet the events
        // column is rewritten from the events StandIn serves by default.
        assertEquals("5", row[0]);
        assertEquals(null, row[1]);
        assertTrue(row[2].contains("Evening Lecture"));
    }

    @Test
    public void refusedEventsFailAndLeaveTheRowAsItWas() throws Exception {
        StandIn.data("events.json", null);
        // Null events make the run fail, the row keeps exactly setUp's values, and no one-off
        // notification run is scheduled.
        assertEquals(Job.Result.FAILURE, Jobs.finish(Jobs.start(Jobs.periodic("refreshapp_tag"))));
        assertArrayEquals(new String[]{"5", null, null}, row());
        assertTrue(starts().isEmpty());
    }

    private String[] row() {
        // Reads row 1 read-only from the app_db file, outside Room; the columns come back as
        // strings, so the version is "5" or "21", and the assert fails the test if the row is
        // missing.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("app_db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT version, recordings, events FROM app WHERE id = 1", null)) {
            assertTrue(row.moveToFirst());
            return new String[]{row.getString(0), row.getString(1), row.getString(2)};
        }
    }

    /** When the one-off runs of the socket notification job are due, in order. */
    private static List<Long> starts() {
        List<Long> starts = new ArrayList<>();
        for (JobRequest request : JobManager.instance().getAllJobRequestsForTag("socket_notification_tag"))
            if (!request.isPeriodic()) {
                // Every one-off run must be exact.
                assertTrue(request.isExact());
                // getScheduledAt is when the request was scheduled and getStartMs is the delay
                // from then, so their sum is the wall-clock time the run is due.
                starts.add(request.getScheduledAt() + request.getStartMs());
            }
        // A null comparator sorts by natural order, so index 0 is the earliest start.
        starts.sort(null);
        return starts;
    }
}
