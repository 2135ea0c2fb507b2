/*
 * Drives the socket notification job with messages emitted on the /notification namespace and
 * checks the notifications it posts. setUp starts the periodic socket_notification_tag request on
 * a worker thread and waits up to 30 s until StandIn's log contains " accepted "; only after that
 * do the tests emit. Each test then sends messages with push or StandIn.emit, polls the shadow
 * NotificationManager through posted(), and reads the run's Result with Jobs.finish. An
 * unauthorized event or five minutes of listening give SUCCESS, and a message that is not an
 * object gives FAILURE.
 */
package com.zenvato.al_huda_live.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.evernote.android.job.Job;
import com.zenvato.al_huda_live.StandIn;
import com.zenvato.al_huda_live.live.LiveActivity;
import com.zenvato.alhudalive.R;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Host;

/** The socket notification job turns the pushes on /notification into notifications until it is told to stop. */
@RunWith(RobolectricTestRunner.class)
public class SocketNotificationJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    /**
     * The run started in setUp; each test ends it and reads its Result.
     */
    private FutureTask<Job.Result> run;

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        Jobs.own();
        run = Jobs.start(Jobs.periodic("socket_notification_tag"));
        assertTrue(Host.until(() -> log().contains(" accepted "), Duration.ofSeconds(30)));
    }

    @Test
    public void aPushIsPostedWithItsTitleAndIntentUntilUnauthorizedEndsTheRun() throws Exception {
        // Passing "event" as the speaker is what makes the channel <package>_event and gives the
        // tap the event action below.
        push("Tafseer Class", 0, "event", "www.lecture-host.example/notes/tafseer-1.pdf");
        assertTrue(Host.until(() -> posted().size() == 1, Duration.ofSeconds(20)));
        Notification notification = posted().get(0);
        // The title shows the venue and the text shows the stream URL, not the pushed title.
        assertEquals("Main Hall", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("https://live-stream.example/hls/live/playlist.m3u8", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getPackageName() + "_event", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals(R.mipmap.notification_icon, notification.getSmallIcon().getResId());
        // Only auto-cancel is set, and sound and vibration use the defaults.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags);
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, notification.defaults);
        // an "event" with a link: the link, given a scheme, under the event action, which the live screen takes
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(app.getString(R.string.NOTIFICATION_EVENT_ACTION), tap.getAction());
        assertEquals("http://www.lecture-host.example/notes/tafseer-1.pdf", tap.getDataString());
        // Resolving the intent proves the manifest routes the event action to LiveActivity.
        assertEquals(LiveActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);

        // An unauthorized event ends the run with SUCCESS.
        StandIn.emit("/notification", "unauthorized", "[{\"message\":\"token expired\"}]");
        assertEquals(Job.Result.SUCCESS, Jobs.finish(run));
        // (?s) lets .* span lines in the log, so this checks only that the emit came before the
        // /notification disconnect.
        assertTrue(log().matches("(?s).*emit unauthorized.*/notification disconnect.*"));
    }

    @Test
    public void aTitleShownWithAPositionIsNotShownAgain() throws Exception {
        // The same title at position 1 posts once, while "Questions" at position 0 posts each
        // time, so 1 + 2 = 3 notifications.
        push("Tafseer Class", 1, "Shaykh", null);
        push("Tafseer Class", 1, "Shaykh", null);
        push("Questions", 0, "Shaykh", null);
        push("Questions", 0, "Shaykh", null);
        assertTrue(Host.until(() -> posted().size() == 3, Duration.ofSeconds(20)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5)); // the run listens five minutes
        assertEquals(Job.Result.SUCCESS, Jobs.finish(run));
        // Nothing more was posted before the run ended.
        assertEquals(3, posted().size());
        // without a link the tap opens the live screen
        Intent tap = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        // Without a link the intent is explicit, names LiveActivity and has no action.
        assertEquals(LiveActivity.class.getName(), tap.getComponent().getClassName());
        assertNull(tap.getAction());
    }

    @Test
    public void aPushWithoutArgumentsIsSkippedAndAStreamErrorFailsTheRun() throws Exception {
        // An empty argument list posts nothing and does not end the run, since the next push is
        // still posted.
        StandIn.emit("/notification", "message", "[]");
        push("Tafseer Class", 0, "Shaykh", null);
        assertTrue(Host.until(() -> posted().size() == 1, Duration.ofSeconds(20)));
        // A plain string in place of an object fails the run, and the count stays at 1.
        StandIn.emit("/notification", "message", "[\"no lecture\"]");
        assertEquals(Job.Result.FAILURE, Jobs.finish(run));
        assertEquals(1, posted().size());
    }

    /**
     * Builds a one-element JSON array holding one object, leaving out thumbnailUrl when it is
     * null; values go in unescaped, so they must contain no double quotes.
     */
    private static void push(String title, int position, String speaker, String thumbnailUrl) throws Exception {
        StandIn.emit("/notification", "message", "[{\"title\":\"" + title + "\",\"position\":" + position + ",\"venue\":\"Main Hall\","
                + "\"speaker\":\"" + speaker + "\",\"streamUrl\":\"https://live-stream.example/hls/live/playlist.m3u8\""
                + (thumbnailUrl == null ? "" : ",\"thumbnailUrl\":\"" + thumbnailUrl + "\"") + "}]");
    }

    private List<Notification> posted() {
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * Wraps StandIn.log's checked exception so that BooleanSupplier lambdas can call it.
     */
    private static String log() {
        try {
            return StandIn.log();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
