package com.zenvato.al_huda_live.common;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import b.c.a.a.B;
import b.c.a.a.J;
import b.c.a.a.L;
import b.c.a.a.b.d_2;
import b.c.a.a.e_2;
import b.c.a.a.h_2;
import b.c.a.a.i.N;
import b.c.a.a.i.c.k;
import b.c.a.a.i.j_2;
import b.c.a.a.i.r;
import b.c.a.a.l.m;
import b.c.a.a.l.o;
import b.c.a.a.l.t;
import b.c.a.a.z;

import com.zenvato.al_huda_live.common.model.MediaItem;
import com.zenvato.alhudalive.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.g_2;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * Bound service that owns a single player. It also receives player events and serves as the
 * notification manager's adapter and listener.
 */
public class PlayerService extends Service implements g_2.c_2, g_2.e_2, B.b_2 {

    AudioManager audioManager;
    private List<MediaItem> playlist;
    public J player;
    private Class playerClass;
    private com.zenvato.al_huda_live.common.model.player.StreamType playlistType;
    private static final AtomicInteger instanceCounter = new AtomicInteger(0);
    private j_2 playlistSource;
    boolean hasError;
    private int savedWindowIndex;
    private long savedPosition;
    g_2 notificationManager;
    private b.c.a.a.l.g_2.a_2 dataSourceFactory;
    private final String noLiveEventMessage = "No live event";
    private final String unreachableMessage = "Media link unreachable";
    private final String unknownErrorMessage = "Unknown error occurred";
    private d.b.g_2 callback;

    /**
     * One listener instance is created up front and passed to both the request and the abandon
     * call, because focus is released per listener.
     */
    public PlayerService() {
        focusListener = new AudioFocusListener(this);
    }

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Timber.d("playerbase binded");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("playerbase created");
        // Sets the index to -1 so the first playlist starts from the beginning.
        resetPlaybackState();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("playerbase started");
        // START_NOT_STICKY: the service is not recreated after the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Timber.d("playerbase removed");
        release();
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        Timber.d("playerbase destroyed");
        release();
        super.onDestroy();
    }

    /**
     * The player, data source, notification manager and control view are set up only on the first
     * call, or after release(). Later calls replace only the playlist, type, callback and target
     * activity.
     */
    public void a(List<MediaItem> playlistInfo, PlayerControlView playerControl, com.zenvato.al_huda_live.common.model.player.StreamType playlistType, Boolean autoPlay, Class playerActivityClass, d.b.g_2 playerCallback) {
        boolean notExist = player == null;
        playerClass = playerActivityClass;
        playlist = playlistInfo;
        this.playlistType = playlistType;
        callback = playerCallback;

        if (notExist) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            m bandwidthMeter = new m();

            dataSourceFactory = new o(this
                    , b.c.a.a.m.E.a(this, getPackageName()), bandwidthMeter);

            b.c.a.a.k.a_2.a_3 adaptiveTrackSelection = new b.c.a.a.k.a_2.a_3(bandwidthMeter);
            d_2 trackSelectorParameters = new d_2.a_2().a(2).b(1).a();

            player = b.c.a.a.j_2.a(new b.c.a.a.g_2(this)
                    , new b.c.a.a.k.d_2(adaptiveTrackSelection), new e_2());

            // Channel id is the package name plus "_player"; the notification id is 1.
            notificationManager = g_2.a(this,
                    getPackageName() + "_player", R.string.channel_player, 1,
                    this);

            notificationManager.a(R.mipmap.notification_icon);
            notificationManager.a(false);
            notificationManager.a(0L);
            notificationManager.b(0L);
            notificationManager.a(this);
            player.a(this);
            notificationManager.c(player);
            playerControl.setPlayer(player);
            player.a(trackSelectorParameters);
        }

        // This runs after setup, so a player exists even when there is nothing to play.
        if (playlistInfo == null || playlistType == null) {
            Timber.w("Playlist is empty");
            return;
        }

        playlistSource = new j_2();

        for (MediaItem playlistItem : playlistInfo) {
            b.c.a.a.i.b_2 source;

            // Live items play the URI in thumbnailUrl. Other items prefer a local file and fall
            // back to the URI in url.
            if (playlistType == com.zenvato.al_huda_live.common.model.player.StreamType.Live)
                source = new k.a_2(dataSourceFactory).a(Uri.parse(playlistItem.thumbnailUrl));
            else {
                Uri mediaUri;

                if (playlistItem.file != null)
                    mediaUri = Uri.fromFile(playlistItem.file);
                else
                    mediaUri = Uri.parse(playlistItem.url);
                source = new r.a_2(dataSourceFactory).a(mediaUri);
            }

            playlistSource.a(source);
        }

        // -1 is the marker from resetPlaybackState meaning no saved position.
        boolean haveResumePosition = savedWindowIndex != -1;
        if (haveResumePosition) {
            // The seek happens before the source is set. The flag passed next is false exactly
            // when this seek was made.
            player.a(savedWindowIndex, savedPosition);
        }

        player.c(autoPlay);
        player.a(playlistSource, !haveResumePosition, false);
        hasError = false;
    }

    public MediaItem getCurrentItem() {
        try {
            // Always returns the first item, not the one playing. Returns null when the playlist
            // is null, for example after release(), or empty.
            return playlist.get(0);
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * True only when error.a is 0 and some cause in the chain is a BehindLiveWindowException.
     */
    static boolean isSourceError(h_2 error) {
        if (error.a != 0)
            return false;
        Throwable cause = error.a();
        while (cause != null) {
            if (cause instanceof com.google.android.exoplayer2.source.BehindLiveWindowException) {
                return true;
            } else {
                cause = cause.getCause();
            }
        }
        return false;
    }

    @Override
    public void a(boolean isPlayWhenReadyChanged, int playbackState) {
        if (callback == null)
            return;
        com.zenvato.al_huda_live.common.model.player.PlaybackState mediaState;

        switch (playbackState) {
            case 3: // ready
                callback.a(com.zenvato.al_huda_live.common.model.player.PlaybackState.READY);
                if (isPlayWhenReadyChanged) {
                    if (!requestAudioFocus()) {
                        player.c(false);
                        return;
                    }
                    resumeOnFocus = false;
                    mediaState = com.zenvato.al_huda_live.common.model.player.PlaybackState.STARTED;
                } else {
                    // When the flag is false, focus is given up and no second state is sent. A pause
                    // for a focus loss keeps it, so that the regain still arrives.
                    if (!resumeOnFocus) audioManager.abandonAudioFocus(focusListener);
                    return;
                }
                break;
            case 2: // buffering
                mediaState = com.zenvato.al_huda_live.common.model.player.PlaybackState.BUFFERING;
                break;
            case 4: // ended
                mediaState = com.zenvato.al_huda_live.common.model.player.PlaybackState.ENDED;
                break;
            case 1: // idle
                mediaState = com.zenvato.al_huda_live.common.model.player.PlaybackState.IDLE;
                break;
            default:
                return;
        }

        callback.a(mediaState);
    }

    @Override
    public void a(h_2 error) {
        // Source errors drop the resume position; other errors save it so the next a() call can
        // resume there.
        hasError = true;
        if (isSourceError(error))
            resetPlaybackState();
        else savePlaybackState();

        if (error.getCause() instanceof t.InvalidResponseCodeException) {
            // The two cause types handled here always drop the resume position, whatever the first
            // check did.
            resetPlaybackState();
            int code = ((t.InvalidResponseCodeException) error.getCause()).responseCode;

            // A 404 on a live stream is reported as no live event; other types report the link as
            // unreachable.
            if (code == 404) {
                if (playlistType == com.zenvato.al_huda_live.common.model.player.StreamType.Live) {
                    callback.a(new Throwable(noLiveEventMessage));
                } else callback.a(new Throwable(unreachableMessage));
            } else callback.a(new Throwable(error.getCause().getLocalizedMessage()));
        } else if (error.getCause() instanceof t.HttpDataSourceException) {
            resetPlaybackState();
            String message = error.getCause().getLocalizedMessage();
            if (message.contains("Unable to connect")) {
                callback.a(new Throwable(unreachableMessage));
            } else {
                callback.a(error.getLocalizedMessage() == null ? new Throwable(unknownErrorMessage) : error);
            }
        } else {
            // Source errors of any other cause are not reported to the callback.
            if (isSourceError(error))
                return;
            callback.a(error.getLocalizedMessage() == null ? new Throwable(unknownErrorMessage) : error);
        }

    }

    @Override
    public void a(L timeline, Object manifest, int reason) {

    }

    @Override
    public void a(N trackGroups, b.c.a.a.k.j_2 trackSelections) {

    }

    @Override
    public void a(z playbackParameters) {

    }

    @Override
    public void a() {

    }

    @Override
    public void b(boolean isPlaying) {

    }

    @Override
    public void a(int currentWindowIndex) {

    }

    @Override
    public void a(boolean loading) {

    }

    @Override
    public void c(int repeatMode) {
        // After an error, this callback saves the current position again.
        if (hasError)
            savePlaybackState();
    }

    @Override
    public String c(B player) {
        // The title has HTML stripped; null when there is no current item.
        return getCurrentItem() == null ? null : CommonUtils.stripHtml(getCurrentItem().title);
    }

    @Override
    public String b(B player) {
        return getString(com.wang.avi.R.string.app_name);
    }

    @Override
    public PendingIntent a(B player) {
        Intent notifyIntent = new Intent(this, playerClass);
        // SINGLE_TOP reuses the activity if it is already on top. FLAG_CANCEL_CURRENT replaces any
        // earlier intent, so the current playerClass is used.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(
                this,
                0,
                notifyIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
        );
    }

    @Override
    public Bitmap a(B player, g_2.a_2 callback) {
        // Always the launcher icon, returned at once; the callback is never used.
        return BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
    }

    @Override
    public void a(int notificationId, Notification notification) {
        startForeground(notificationId, notification);
    }

    @Override
    public void b(int notificationId) {
        // When the notification goes away, the service leaves the foreground and stops itself.
        stopForeground(true);
        stopSelf();
    }

    public enum MediaType {
        Audio,
        Video
    }

    void savePlaybackState() {
        if (player == null) {
            return;
        }
        savedWindowIndex = player.h();
        // Negative positions are clamped to 0.
        savedPosition = Math.max(0L, player.i());
    }

    /**
     * Clears the saved resume position.
     */
    void resetPlaybackState() {
        savedWindowIndex = -1;
        // The position is only read when the index is not -1.
        savedPosition = -9223372036854775807L;
    }

    /**
     * Get audio focus to start playback
     */
    boolean requestAudioFocus() {
        // Request audio focus for playback, this registers the focusListener
        int result = audioManager.requestAudioFocus(focusListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        // Only an immediate grant counts; any other result returns false.
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
            return true;
        }
        return false;
    }

    AudioManager.OnAudioFocusChangeListener focusListener;
    /**
     * resumeOnFocus is set by AudioFocusListener on focus loss and cleared when playback gets focus
     * again. wasPlaying is only written in release().
     */
    boolean resumeOnFocus, wasPlaying;

    public void release() {
        if (player != null) {
            // The state is saved before the player is released so a later a() call can resume.
            // Nulling the player makes that call rebuild everything.
            wasPlaying = player.e();
            savePlaybackState();
            notificationManager.c(null);
            player.a();
            player = null;
            playlist = null;
        }
    }
}
