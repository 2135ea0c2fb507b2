package com.zenvato.al_huda_live.live;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zenvato.al_huda_live.api.ApiService;
import com.zenvato.al_huda_live.api.HttpClientProvider;
import com.zenvato.al_huda_live.api.model.token.TokenResponse;
import com.zenvato.al_huda_live.common.CommonUtils;
import com.zenvato.al_huda_live.common.PlayerService;
import com.zenvato.al_huda_live.common.model.Event;
import com.zenvato.al_huda_live.common.model.LectureEvent;
import com.zenvato.al_huda_live.common.model.MediaItem;
import com.zenvato.al_huda_live.common.model.Resource;
import com.zenvato.al_huda_live.common.model.player.PlaybackState;
import com.zenvato.al_huda_live.common.model.player.StreamType;
import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistInfo;
import com.zenvato.al_huda_live.common.model.socket.PresentationStatus;
import com.zenvato.al_huda_live.common.repository.AppRepository;
import com.zenvato.al_huda_live.common.repository.LectureEventRepository;
import com.zenvato.al_huda_live.common.repository.PlayerManager;
import com.zenvato.al_huda_live.common.repository.StreamProvider;
import com.zenvato.al_huda_live.persistence.AppEntity;
import com.zenvato.alhudalive.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveViewModel extends AndroidViewModel {
    @NonNull
    final d.b.b.a_2 disposables = new d.b.b.a_2();
    @NonNull
    private final d.b.b.a_2 presentationDisposables = new d.b.b.a_2();
    @NonNull
    private final d.b.b.a_2 playerDisposables = new d.b.b.a_2();
    @NonNull
    private final d.b.b.a_2 eventDisposables = new d.b.b.a_2();

    @NonNull
    final android.arch.lifecycle.r<Resource> stateLiveData = new android.arch.lifecycle.r<>();

    private final android.arch.lifecycle.r<Boolean> configLiveData = new android.arch.lifecycle.r<>();

    @NonNull
    final android.arch.lifecycle.r<List<LectureEvent>> eventsLiveData = new android.arch.lifecycle.r<>();

    @NonNull
    final android.arch.lifecycle.r<Event> currentEventLiveData = new android.arch.lifecycle.r<>();

    @NonNull
    private final android.arch.lifecycle.r<TokenResponse> socketLiveData = new android.arch.lifecycle.r<>();

    @NonNull
    private final android.arch.lifecycle.r<PresentationStatus> presentationLiveData = new android.arch.lifecycle.r<>();

    @NonNull
    private final android.arch.lifecycle.r<Bitmap> thumbnailLiveData = new android.arch.lifecycle.r<>();

    @NonNull
    final android.arch.lifecycle.r<PlaybackState> playerStateLiveData = new android.arch.lifecycle.r<>();

    @NonNull
    final AppRepository eventRepository;

    @NonNull
    private final LectureEventRepository streamRepository;

    @NonNull
    private final StreamProvider presentationRepository;

    @NonNull
    private final PlayerManager playerController;

    @Nullable
    AppEntity liveSession;

    ApiService apiService;

    boolean networkError = false;

    LiveViewModel(
            @NonNull Application application,
            AppRepository eventRepository,
            @NonNull LectureEventRepository streamRepository,
            StreamProvider presentationRepository,
            @NonNull PlayerManager playerController) {
        super(application);
        this.eventRepository = eventRepository;
        this.streamRepository = streamRepository;
        this.presentationRepository = presentationRepository;
        this.playerController = playerController;
    }

    /**
     * A throwable whose message is "NO_EVENT" means there is no current event: null is published
     * to currentEventLiveData and nothing is reported. Any other failure goes to the crash
     * reporter and the log.
     */
    private void loadEventDetails(LectureEvent event) {
        // This call runs on eventDisposables before the new request is added, so whatever it does
        // to the container cannot touch the new request.
        eventDisposables.a();
        eventDisposables.b(streamRepository.getEventDetails(event)
                .a(d.b.a.b.b_2.a())
                .a(1, TimeUnit.MINUTES)
                .b()
                .b()
                .a(StateConsumer.create(currentEventLiveData), LoadErrorConsumer.create(this)));
    }

    void onErrorLoadingDetails(Throwable throwable) {
        if ("NO_EVENT".equals(throwable.getLocalizedMessage())) {
            currentEventLiveData.a((Event) null);
        } else {
            Crashlytics.logException(throwable);
            j.a.b_2.c(throwable.getLocalizedMessage());
        }
    }

    /**
     * A status with at least one argument publishes its first argument. An empty arguments array
     * falls back to the payload.
     */
    private void loadPresentation(@NonNull TokenResponse t) {
        presentationDisposables.b(
                presentationRepository.getSecondaryStream("/presentation", t.token)
                        .b(d.b.h.b_2.b())
                        .a(d.b.a.b.b_2.a())
                        .a(LiveItemMapper.getInstance())
                        .a(LiveDataSetter.create(presentationLiveData), ErrorConsumer.getInstance()));
    }

    static Object getLiveItem(PresentationStatus status) {
        return status.getArgs().length > 0
                ? status.getArgs()[0]
                : status.getStatus();
    }

    static void logError(Throwable throwable) {
        Crashlytics.logException(throwable);
        j.a.b_2.c("Error: %s", throwable.getLocalizedMessage());
    }

    @Override
    protected void onCleared() {
        j.a.b_2.c("cleared");
        // All four containers are handled before releasePlayer, which also posts RELEASE to
        // playerStateLiveData.
        disposables.a();
        presentationDisposables.a();
        playerDisposables.a();
        eventDisposables.a();
        releasePlayer();
        try {
            com.evernote.android.job.JobManager.instance().cancelAll();
        } catch (IllegalStateException e) {
            // prevents a crash when this part fails
        }
    }

    /**
     * With no session, or a session whose events are null, a null list is published and no request
     * is made.
     */
    void pollEvents(int minutes) {
        if (liveSession == null || liveSession.getEvents() == null) {
            eventsLiveData.a((List<LectureEvent>) null);
        } else {
            disposables.b(
                    streamRepository.getLectureEvents(liveSession.getEvents())
                            .b(d.b.h.b_2.b())
                            .a(d.b.a.b.b_2.a())
                            .a(minutes, TimeUnit.MINUTES)
                            .a(ModelListConsumer.create(this), ModelLoadErrorConsumer.create(this)));
        }
    }

    void onListLoaded(List<LectureEvent> events) {
        // A negative index means no current event, so no details are
        // loaded, but the list is still published.
        int index = CommonUtils.indexOfToday(events);
        if (index >= 0) {
            loadEventDetails(events.get(index));
        }
        eventsLiveData.a(events);
    }

    void onErrorLoadingList(Throwable throwable) {
        // A failure sets an error state and also publishes a null list, so
        // list observers see the failure too.
        stateLiveData.a(Resource.error(throwable));
        eventsLiveData.a((List<LectureEvent>) null);
    }

    /**
     * The existing presentation work is handled first, the same call clearPresentation makes, and
     * only then is the new token's stream started.
     */
    void replacePresentation(@NonNull TokenResponse t) {
        presentationDisposables.a();
        loadPresentation(t);
    }

    /**
     * This fallback path starts from the config service instead of the repository. It then goes
     * through loadStream, loadSession and saveEvent.
     */
    void retry(@NonNull final Resource resource) {
        apiService = HttpClientProvider.createWithXml(ApiService.class);

        disposables.b(
                apiService.getConfig()
                        .b(d.b.h.b_2.b())
                        .a(d.b.a.b.b_2.a())
                        .a((d.b.b.b_2 disposable) -> stateLiveData.a(resource))
                        .a(
                                config -> {
                                    // The session is rebuilt here from the config version and
                                    // replaces any earlier liveSession. loadSession depends on
                                    // liveSession being set.
                                    liveSession =
                                            new AppEntity(1, config.getVersion());
                                    loadStream();
                                }, throwable -> {
                                    Crashlytics.logException(throwable);
                                    // While networkError is set, the error carries the
                                    // download-data string. Otherwise its message is empty. The
                                    // flag is cleared afterwards so a later failure is not tagged
                                    // as well.
                                    stateLiveData.a(Resource.error(
                                            networkError
                                                    ? new Throwable(getApplication().getString(R.string.error_download_data))
                                                    : new Throwable("")));
                                    networkError = false;
                                }
                        )
        );
    }

    void playLive(@NonNull PlayerControlView controlView) {
        playLive(controlView, "");
    }

    void playLive(@NonNull PlayerControlView controlView, @Nullable String title) {
        // The current player is stopped and its subscription handled before a new one is added, so
        // only one live playback feeds playerStateLiveData.
        stopPlayer();
        playerDisposables.a();

        MediaItem item = new MediaItem();
        item.playerType = PlayerService.MediaType.Audio;
        item.url = "Example Academy";
        // A null or empty title falls back to the fixed default title.
        item.title = title == null || title.isEmpty() ? "Live from Example Academy" : title;
        // Zero duration marks the item as live.
        item.durationMillis = 0L;
        item.thumbnailUrl = "https://live-stream.example/hls/live/playlist.m3u8";
        List<MediaItem> livePlayerList = new ArrayList<>();
        livePlayerList.add(item);
        playerDisposables.b(
                playerController
                        .startPlayback(livePlayerList, controlView, StreamType.Live, true, LiveActivity.class)
                        .a(d.b.a.b.b_2.a())
                        .a(EventLiveDataSetter.create(playerStateLiveData), ModelErrorConsumer.create(this)));
    }

    void onErrorLoadingPlayer(Throwable throwable) {
        // On failure the player is released, RELEASE is posted, and
        // the message is shown as a toast.
        releasePlayer();
        playerStateLiveData.a(PlaybackState.RELEASE);
        j.a.b_2.a(throwable);
        Toast.makeText(getApplication().getApplicationContext(),
                throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    void loadThumbnail(@Nullable String url, @NonNull AVLoadingIndicatorView progressBar) {
        // This is kept with presentationDisposables, so clearPresentation and replacePresentation
        // also affect pending slide loads.
        presentationDisposables.b(
                CommonUtils
                        .loadImage(url)
                        .b(d.b.h.b_2.b())
                        .a(d.b.a.b.b_2.a())
                        .a(IndicatorVisibilityConsumer.create(progressBar))
                        .b(IndicatorBitmapConsumer.create(progressBar))
                        .a(BitmapLiveDataSetter.create(thumbnailLiveData), ViewModelThrowableConsumer.create(this, progressBar)));
    }

    static void showHideIndicator(AVLoadingIndicatorView progressBar, d.b.b.b_2 disposable) {
        progressBar.smoothToShow();
    }

    static void showHideIndicator(AVLoadingIndicatorView progressBar, Bitmap bitmap) {
        progressBar.smoothToHide();
    }

    void onThrowable(Throwable throwable, AVLoadingIndicatorView progressBar) {
        progressBar.smoothToHide();
        j.a.b_2.c(throwable.getLocalizedMessage());
        Toast.makeText(getApplication().getApplicationContext(),
                "Error loading slide", Toast.LENGTH_SHORT).show();
    }

    void attachPlayerView(@NonNull PlayerControlView view) {
        playerController.attachView(view);
    }

    void play() {
        playerController.resume();
    }

    void clearPresentation() {
        presentationDisposables.a();
    }

    android.arch.lifecycle.r<Event> getCurrentEventLiveData() {
        return currentEventLiveData;
    }

    @Nullable
    MediaItem getPlayerConfig() {
        return playerController.getCurrentItem();
    }

    void connectSocket() {
        disposables.b(
                HttpClientProvider
                        .create(ApiService.class, "https://live-socket.example")
                        .getJwt()
                        .b(d.b.h.b_2.b())
                        .a(d.b.a.b.b_2.a())
                        .a(ModelStateConsumer.create(socketLiveData), ViewModelFailureConsumer.create(this)));
    }

    void onFailure(Throwable throwable) {
        j.a.b_2.c(throwable.getLocalizedMessage());
        // Every token failure reaches observers as the fixed message
        // "SOCKET_ERROR", not the original cause.
        stateLiveData.a(Resource.error(new Throwable("SOCKET_ERROR")));
    }

    void loadEvents() {
        disposables.b(eventRepository
                .loadAllEvents()
                .b(d.b.h.b_2.b())
                .a(d.b.a.b.b_2.a())
                .a((d.b.d.e_2<d.b.b.b_2>) ViewModelResultConsumer.create(this))
                .a(
                        appEntity -> {
                            liveSession = appEntity;
                            stateLiveData.a(Resource.success(appEntity.getVersion()));
                        }, ModelThrowableConsumer.create(this)));
    }

    void onResult(d.b.b.b_2 disposable) {
        stateLiveData.a(Resource.loading());
    }

    void onErrorLoadingStatus(Throwable throwable) {
        // For this one exception type, networkError is set and retry takes
        // over. A later failure then shows the download-data message. Other
        // errors use the repository message.
        if (throwable instanceof a.a.b.b.b_2) {
            networkError = true;
            retry(Resource.initialising());
        } else {
            Crashlytics.logException(throwable);
            stateLiveData.a(Resource.error(new Throwable(getApplication().getString(R.string.error_repository))));
        }
    }

    /**
     * Reloads after a failed load: the stored data first, then a download if there is none.
     */
    void reconnect() {
        loadEvents();
    }

    void loadIfNeeded() {
        // Each load starts only while the matching holder's b() result is null, so repeat calls
        // after a result do not reload.
        if (stateLiveData.b() == null) {
            loadEvents();
        }
        if (configLiveData.b() == null) {
            loadConfig();
        }
    }

    android.arch.lifecycle.r<Boolean> getConfigLiveData() {
        return configLiveData;
    }

    @NonNull
    android.arch.lifecycle.r<List<LectureEvent>> getEventsLiveData() {
        return eventsLiveData;
    }

    @NonNull
    android.arch.lifecycle.r<PlaybackState> getPlayerStateLiveData() {
        return playerStateLiveData;
    }

    void releasePlayer() {
        playerController.release();
        playerStateLiveData.a(PlaybackState.RELEASE);
    }

    @NonNull
    android.arch.lifecycle.r<Resource> getStateLiveData() {
        return stateLiveData;
    }

    android.arch.lifecycle.r<PresentationStatus> getPresentationLiveData() {
        return presentationLiveData;
    }

    android.arch.lifecycle.r<Bitmap> getThumbnailLiveData() {
        return thumbnailLiveData;
    }

    @NonNull
    android.arch.lifecycle.r<TokenResponse> getSocketLiveData() {
        return socketLiveData;
    }

    void stopPlayer() {
        playerController.stop();
    }

    private void loadConfig() {
        disposables.b(eventRepository
                .isNetworkAvailable(getApplication())
                .a(d.b.a.b.b_2.a())
                .a(15, TimeUnit.SECONDS)
                .b()
                .b()
                .a(BooleanConsumer.create(configLiveData)));
    }

    /**
     * liveSession is dereferenced without a null check. It must already have been set by
     * loadEvents or retry.
     */
    final void loadSession() {
        disposables.b(streamRepository
                .getLastUpdated()
                .b(d.b.h.b_2.b())
                .a(d.b.a.b.b_2.a())
                .a(
                        lastUpdated -> {
                            liveSession.setEvents(lastUpdated);
                            // The flag is cleared once data arrives, before saving, so a save
                            // failure is reported with its own throwable.
                            networkError = false;
                            disposables.b(eventRepository.saveEvent(liveSession)
                                    .b(d.b.h.b_2.b())
                                    .a(d.b.a.b.b_2.a())
                                    .a(ViewModelAction.create(this), ViewModelErrorConsumer.create(this)));
                        }, throwable -> {
                            stateLiveData.a(Resource.error(
                                    networkError
                                            ? new Throwable(getApplication().getString(R.string.error_download_data))
                                            : new Throwable("")));
                            networkError = false;
                        }));
    }

    void getStatus() {
        stateLiveData.a(Resource.success(liveSession.getVersion()));
    }

    void onError(Throwable throwable) {
        stateLiveData.a(Resource.error(throwable));
    }

    final void loadStream() {
        // This replaces the XML client that retry created.
        apiService = HttpClientProvider.create(ApiService.class);
        disposables.b(
                apiService.getCombo(669)
                        .b(d.b.h.b_2.b())
                        .a(d.b.a.b.b_2.a())
                        .a(
                                schedule ->
                                        disposables.b(
                                                apiService.getPlaylistItem(669, schedule.items.get(0).id)
                                                        .b(d.b.h.b_2.b())
                                                        .a(d.b.a.b.b_2.a())
                                                        .a(
                                                                playlistInfo -> {
                                                                    b.d.a.S moshi = new b.d.a.S.a_2().a();
                                                                    // Recordings are stored on liveSession before
                                                                    // loadSession runs, so they are included when the
                                                                    // session is saved.
                                                                    liveSession.setRecordings(moshi.a(PlaylistInfo.class).a(playlistInfo));
                                                                    loadSession();
                                                                }, throwable -> {
                                                                    stateLiveData.a(Resource.error(
                                                                            networkError
                                                                                    ? new Throwable(getApplication().getString(R.string.error_download_data))
                                                                                    : new Throwable("")));
                                                                    networkError = false;
                                                                })),
                                throwable -> {
                                    stateLiveData.a(Resource.error(
                                            networkError
                                                    ? new Throwable(getApplication().getString(R.string.error_download_data))
                                                    : new Throwable("")));
                                    networkError = false;
                                }));
    }
}
