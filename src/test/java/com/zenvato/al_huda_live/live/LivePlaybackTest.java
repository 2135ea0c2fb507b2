/*
 * Plays the live stream through the real LiveActivity and PlayerService and checks what reaches
 * the screen, audio focus, the foreground notification and StandIn's request log. setUp swaps
 * RxJava's computation scheduler for a TestScheduler that is never advanced, and tearDown resets
 * the plugins so later tests get the real schedulers. launch() opens the screen and binds to
 * PlayerService to reach its player. Each test calls launch() first, because the other members
 * read activity and service.
 */
package com.zenvato.al_huda_live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;
import android.view.View;

import com.zenvato.al_huda_live.StandIn;
import com.zenvato.al_huda_live.common.PlayerService;
import com.zenvato.al_huda_live.common.model.player.PlaybackState;
import com.zenvato.alhudalive.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** The live stream from the stand-in through PlayerManager, PlayerConnection and PlayerService. */
@RunWith(RobolectricTestRunner.class)
public class LivePlaybackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LiveActivity activity;
    /**
     * Set by launch() once the binder callback arrives.
     */
    private PlayerService service;

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        // Held still: the current-event card, due a minute on, would restart the stream.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void liveStreamPlaysInTheForegroundUntilTheScreenIsLeft() throws Exception {
        launch();
        // BUFFERING reaches the screen; STARTED asks for focus and fetches a socket token.
        assertTrue(until(() -> log().contains("GET live-socket.example/getjwt")));
        assertTrue(ShadowToast.showedToast("Buffering..."));
        // A segment was fetched, so the playlist was read and followed.
        assertTrue(log().contains("GET live-stream.example/hls/live/segment0.ts"));
        // Focus was requested as a full gain, not a transient one.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN,
                shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().durationHint);
        // The screen started PlayerService itself; the test's own bind does not count as a start.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());

        // A transient loss pauses and keeps focus, so its regain resumes; a pause by the user gives
        // focus up.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // A transient loss stops playback but keeps focus: no listener has been abandoned yet.
        assertFalse(service.player.getPlayWhenReady());
        assertNull(shadowOf(audio).getLastAbandonedAudioFocusListener());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.player.getPlayWhenReady());
        // A pause made on the player directly counts as the user's, and focus is then abandoned
        // with the same listener.
        service.player.setPlayWhenReady(false);
        assertTrue(until(() -> shadowOf(audio).getLastAbandonedAudioFocusListener() == focus));
        service.player.setPlayWhenReady(true);

        // Started and still bound: the foreground notification names the item and the app, and
        // opens the live screen.
        assertEquals("Live from Example Academy", activity.viewModel.getCurrentItem().title);
        // Robolectric keeps the last notification passed to startForeground.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Live from Example Academy", text(notification, Notification.EXTRA_TITLE));
        // The text line is the app name.
        assertEquals(app.getString(R.string.app_name), text(notification, Notification.EXTRA_TEXT));
        assertEquals(LiveActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A current event's title, as its card hands it on, replaces the item; HTML is stripped.
        activity.viewModel.playLive(activity.playerControls, "<b>Tafseer</b> Class");
        assertTrue(until(() -> "Tafseer Class".equals(text(shadowOf(service).getLastForegroundNotification(), Notification.EXTRA_TITLE))));

        // Leaving for About releases the player, the notification and the foreground.
        shadowOf(activity).clickMenuItem(R.id.option_about);
        // The release happens during the click, so player and item are already null, while
        // stopping the foreground is polled for.
        assertNull(service.player);
        assertNull(activity.viewModel.getCurrentItem());
        assertTrue(until(() -> shadowOf(service).isForegroundStopped() && notifications().isEmpty()));
    }

    @Test
    public void missingStreamShowsNoLiveEventAndReleasesThePlayer() throws Exception {
        // With no playlist served, the screen shows "No live event", the state ends at RELEASE and
        // the player is null.
        StandIn.data("hls/live/playlist.m3u8", null);
        launch();
        assertTrue(until(() -> ShadowToast.showedToast("No live event")));
        assertTrue(until(() -> activity.viewModel.getPlayerStateLiveData().getValue() == PlaybackState.RELEASE));
        assertNull(service.player);
        // The event list stays visible, and no notification is left behind.
        assertEquals(View.VISIBLE, activity.eventLayout.getVisibility());
        assertTrue(notifications().isEmpty());
    }

    private void launch() throws Exception {
        activity = (LiveActivity) Host.launch();
        // The test binds with BIND_AUTO_CREATE itself, only to get the LocalBinder and so the
        // service instance.
        app.bindService(new Intent(app, PlayerService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = ((PlayerService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // Waits up to 20 s for onServiceConnected to set service.
        assertTrue(until(() -> service != null));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String text(Notification notification, String key) {
        // A null notification gives null, and a missing extra becomes the string "null" through
        // String.valueOf, so callers can compare with equals without a null check.
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(key));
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

    /**
     * Every wait in this class is capped at 20 s.
     */
    private static boolean until(BooleanSupplier condition) throws InterruptedException {
        return Host.until(condition, Duration.ofSeconds(20));
    }
}
