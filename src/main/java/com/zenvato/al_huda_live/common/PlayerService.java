/*
 * Runs ExoPlayer playback in a bound service that also posts the player notification and handles
 * audio focus. A client binds through LocalBinder and calls preparePlaylist, which builds the
 * player and notification manager on first use. It then queues HLS sources for live lists or
 * progressive sources for other lists. Player callbacks turn states and errors into PlaybackState
 * values or Throwables on the FlowableEmitter passed in. The saved window and position survive
 * release() and errors, and the next preparePlaylist applies them; player and resumeOnFocus are
 * shared with AudioFocusListener.
 */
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

import com.zenvato.al_huda_live.common.model.MediaItem;
import com.zenvato.al_huda_live.common.model.player.PlaybackState;
import com.zenvato.al_huda_live.common.model.player.StreamType;
import com.zenvato.alhudalive.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.FlowableEmitter;

import timber.log.Timber;

/**
 * Acts as its own notification description adapter, notification listener and player event
 * listener, so all three roles read the same playlist and player.
 */
public class PlayerService extends Service implements PlayerNotificationManager.MediaDescriptionAdapter,
        PlayerNotificationManager.NotificationListener, Player.EventListener {

    AudioManager audioManager;
    private List<MediaItem> playlist;
    /**
     * Visible outside the class so AudioFocusListener can pause and resume it; null before the
     * first preparePlaylist and after release().
     */
    public SimpleExoPlayer player;
    /**
     * The activity the notification's content intent opens; set on every preparePlaylist call.
     */
    private Class playerClass;
    private StreamType playlistType;
    private static final AtomicInteger instanceCounter = new AtomicInteger(0);
    private ConcatenatingMediaSource playlistSource;
    /**
     * Set by onPlayerError and cleared at the end of preparePlaylist; while it is set, each
     * position discontinuity saves the position again.
     */
    boolean hasError;
    /**
     * C.INDEX_UNSET means there is no resume point; otherwise savedPosition holds the offset in
     * milliseconds within this window.
     */
    private int savedWindowIndex;
    private long savedPosition;
    PlayerNotificationManager notificationManager;
    private DataSource.Factory dataSourceFactory;
    private final String noLiveEventMessage = "No live event";
    private final String unreachableMessage = "Media link unreachable";
    private final String unknownErrorMessage = "Unknown error occurred";
    /**
     * Null until preparePlaylist runs, and state changes are dropped until then.
     */
    private FlowableEmitter callback;

    /**
     * The listener needs this instance, so it is built in the constructor rather than in the field
     * declaration.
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
        // Sets the index to C.INDEX_UNSET so the first playlist starts from the beginning.
        resetPlaybackState();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("playerbase started");
        // The system does not recreate the service after killing it; playback starts again only
        // when a client binds and prepares a playlist.
        return START_NOT_STICKY;
    }

    /**
     * Swiping the task away releases the player, which keeps its position for a later prepare, and
     * removes the foreground notification.
     */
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
     * Only the first call, or the first after release(), creates the player and attaches
     * playerControl. Later calls reuse the player and ignore playerControl, but replace the
     * playlist, type, activity class and callback. A null list or type returns after that setup
     * without preparing anything. An empty list passes the check and is prepared with no items.
     */
    public void preparePlaylist(List<MediaItem> playlistInfo, PlayerControlView playerControl, StreamType playlistType, Boolean autoPlay, Class playerActivityClass, FlowableEmitter playerCallback) {
        boolean notExist = player == null;
        playerClass = playerActivityClass;
        playlist = playlistInfo;
        this.playlistType = playlistType;
        callback = playerCallback;

        if (notExist) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

            dataSourceFactory = new DefaultDataSourceFactory(this
                    , Util.getUserAgent(this, getPackageName()), bandwidthMeter);

            AdaptiveTrackSelection.Factory adaptiveTrackSelection = new AdaptiveTrackSelection.Factory();
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(C.CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build();

            player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this))
                    .setTrackSelector(new DefaultTrackSelector(adaptiveTrackSelection))
                    .setLoadControl(new DefaultLoadControl()).build();

            // The channel id is the package name plus _player and the notification id is 1; this
            // service supplies both the descriptions and the posted and cancelled callbacks.
            notificationManager = PlayerNotificationManager.createWithNotificationChannel(this,
                    getPackageName() + "_player", R.string.channel_player, 1,
                    this, this);

            notificationManager.setSmallIcon(R.mipmap.notification_icon);
            notificationManager.setUseNavigationActions(false);
            // Zero increments remove the fast-forward and rewind actions from the notification.
            notificationManager.setFastForwardIncrementMs(0L);
            notificationManager.setRewindIncrementMs(0L);
            player.addListener(this);
            notificationManager.setPlayer(player);
            playerControl.setPlayer(player);
            // The service requests and abandons audio focus itself, so the player does not handle it.
            player.setAudioAttributes(audioAttributes, false);
        }

        if (playlistInfo == null || playlistType == null) {
            Timber.w("Playlist is empty");
            return;
        }

        // A new concatenation on each call, so prepare replaces all earlier sources.
        playlistSource = new ConcatenatingMediaSource();

        for (MediaItem playlistItem : playlistInfo) {
            BaseMediaSource source;

            // Live items play the URI in thumbnailUrl. Other items prefer a local file and fall
            // back to the URI in url.
            if (playlistType == StreamType.Live)
                source = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(playlistItem.thumbnailUrl));
            else {
                Uri mediaUri;

                if (playlistItem.file != null)
                    mediaUri = Uri.fromFile(playlistItem.file);
                else
                    mediaUri = Uri.parse(playlistItem.url);
                source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaUri);
            }

            playlistSource.addMediaSource(source);
        }

        // C.INDEX_UNSET is the marker from resetPlaybackState meaning no saved position.
        boolean haveResumePosition = savedWindowIndex != C.INDEX_UNSET;
        // Seeking before prepare and passing resetPosition false keeps the saved point. For
        // example, a save at window 2 and 40000 ms restarts the third item 40 seconds in. Without
        // a save, the player starts from the default position.
        if (haveResumePosition) {
            player.seekTo(savedWindowIndex, savedPosition);
        }

        player.setPlayWhenReady(autoPlay);
        player.prepare(playlistSource, !haveResumePosition, false);
        hasError = false;
    }

    /**
     * Always returns the first playlist entry, not the item now playing; a null or empty playlist
     * throws inside the try and yields null.
     */
    public MediaItem getCurrentItem() {
        try {
            return playlist.get(0);
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * True only when error.type is TYPE_SOURCE and some cause in the chain is a BehindLiveWindowException.
     */
    static boolean isSourceError(ExoPlaybackException error) {
        // Only source errors can carry a BehindLiveWindowException, which is raised when live
        // playback falls outside the stream's available window.
        if (error.type != ExoPlaybackException.TYPE_SOURCE)
            return false;
        Throwable cause = error.getSourceException();
        // Walks the cause chain until it ends in null.
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            } else {
                cause = cause.getCause();
            }
        }
        return false;
    }

    /**
     * Reports states to the callback and ties audio focus to the wish to play: focus is requested
     * when the player is ready to play and abandoned when it is ready but paused.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Without a callback there is nowhere to report, so focus is neither requested nor
        // abandoned.
        if (callback == null)
            return;
        PlaybackState mediaState;

        switch (playbackState) {
            case Player.STATE_READY:
                // READY is always sent first; STARTED follows only when playback is wanted and
                // focus is granted.
                callback.onNext(PlaybackState.READY);
                if (playWhenReady) {
                    if (!requestAudioFocus()) {
                        // Pausing after a denied request calls this method again with
                        // playWhenReady false, which sends a second READY.
                        player.setPlayWhenReady(false);
                        return;
                    }
                    // Playback now holds focus, so a later pause abandons focus instead of waiting
                    // to resume.
                    resumeOnFocus = false;
                    mediaState = PlaybackState.STARTED;
                } else {
                    // When the flag is false, focus is given up and no second state is sent. A pause
                    // for a focus loss keeps it, so that the regain still arrives.
                    if (!resumeOnFocus) audioManager.abandonAudioFocus(focusListener);
                    return;
                }
                break;
            case Player.STATE_BUFFERING:
                mediaState = PlaybackState.BUFFERING;
                break;
            case Player.STATE_ENDED:
                mediaState = PlaybackState.ENDED;
                break;
            case Player.STATE_IDLE:
                mediaState = PlaybackState.IDLE;
                break;
            // Other state values send nothing.
            default:
                return;
        }

        callback.onNext(mediaState);
    }

    /**
     * Every HTTP cause clears the resume point, even when the first step saved it. For example, a
     * 404 on a live list sends No live event and on other lists Media link unreachable; any other
     * code sends the cause's message. A connection failure whose message contains Unable to
     * connect sends Media link unreachable. A behind-live-window error with no HTTP cause reports
     * nothing and leaves the position reset.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Source errors drop the resume position; other errors save it so the next preparePlaylist() call can
        // resume there.
        hasError = true;
        if (isSourceError(error))
            resetPlaybackState();
        else savePlaybackState();

        if (error.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
            resetPlaybackState();
            int code = ((HttpDataSource.InvalidResponseCodeException) error.getCause()).responseCode;

            if (code == 404) {
                if (playlistType == StreamType.Live) {
                    callback.onError(new Throwable(noLiveEventMessage));
                } else callback.onError(new Throwable(unreachableMessage));
            } else callback.onError(new Throwable(error.getCause().getLocalizedMessage()));
        } else if (error.getCause() instanceof HttpDataSource.HttpDataSourceException) {
            resetPlaybackState();
            String message = error.getCause().getLocalizedMessage();
            if (message.contains("Unable to connect")) {
                callback.onError(new Throwable(unreachableMessage));
            } else {
                // The original exception is sent when it has a message; otherwise a Throwable with
                // the unknown-error text is sent.
                callback.onError(error.getLocalizedMessage() == null ? new Throwable(unknownErrorMessage) : error);
            }
        } else {
            if (isSourceError(error))
                return;
            callback.onError(error.getLocalizedMessage() == null ? new Throwable(unknownErrorMessage) : error);
        }

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * After an error, each jump in position updates the saved point that the next prepare uses.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        if (hasError)
            savePlaybackState();
    }

    @Override
    public String getCurrentContentTitle(Player player) {
        // Strips HTML from the first item's title, and returns null when there is no item.
        return getCurrentItem() == null ? null : CommonUtils.stripHtml(getCurrentItem().title);
    }

    @Override
    public String getCurrentContentText(Player player) {
        return getString(R.string.app_name);
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        Intent notifyIntent = new Intent(this, playerClass);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Targets the activity class passed to preparePlaylist; SINGLE_TOP reuses that activity if
        // it is already on top, and FLAG_CANCEL_CURRENT replaces any earlier intent with request
        // code 0 so the current class is used.
        return PendingIntent.getActivity(
                this,
                0,
                notifyIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
        );
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        // Returns the launcher icon at once, so the BitmapCallback for loading an icon
        // asynchronously is never used.
        return BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        // Each posted notification puts the service in the foreground under that notification's
        // id.
        startForeground(notificationId, notification);
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        // Cancelling the notification ends the foreground state and stops the service.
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
        savedWindowIndex = player.getCurrentWindowIndex();
        // Clamps negative positions, such as C.TIME_UNSET, to 0, so a resume never seeks before
        // the start.
        savedPosition = Math.max(0L, player.getCurrentPosition());
    }

    /**
     * Clears the saved resume position.
     */
    void resetPlaybackState() {
        savedWindowIndex = C.INDEX_UNSET;
        // The position is only read when the index is not C.INDEX_UNSET.
        savedPosition = C.TIME_UNSET;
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

        // Only AUDIOFOCUS_REQUEST_GRANTED counts; any other result returns false and the caller
        // pauses.
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result) {
            return true;
        }
        return false;
    }

    /**
     * Holds the AudioFocusListener made in the constructor; the same object is passed to both
     * requestAudioFocus and abandonAudioFocus so the system can match the two calls.
     */
    AudioManager.OnAudioFocusChangeListener focusListener;
    /**
     * resumeOnFocus is set by AudioFocusListener on focus loss and cleared when playback gets focus
     * again. wasPlaying is only written in release().
     */
    boolean resumeOnFocus, wasPlaying;

    /**
     * A second call finds player null and does nothing.
     */
    public void release() {
        if (player != null) {
            // The state is saved before the player is released so a later preparePlaylist() call can resume.
            // Nulling the player makes that call rebuild everything.
            wasPlaying = player.getPlayWhenReady();
            savePlaybackState();
            // Detaches the notification manager before the player is released, so it stops reading
            // from that player.
            notificationManager.setPlayer(null);
            player.release();
            player = null;
            playlist = null;
        }
    }
}
