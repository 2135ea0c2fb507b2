/*
 * Backs the live screen: it keeps each piece of screen state in its own LiveData and fills it from
 * RxJava chains. These chains load the stored app record, with a download fallback, and poll the
 * lecture list and the details for today's event. They also stream presentation updates, load
 * slide thumbnails, poll network availability and run live audio playback. Subscriptions are split
 * across four CompositeDisposables so that presentation, player and event-detail work can be
 * cancelled on its own, and onCleared cancels all of them. The nullable liveSession and the
 * networkError flag are shared across the load chain, and each failure handler on the fallback
 * path resets the flag.
 */
package com.zenvato.al_huda_live.live;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.persistence.room.EmptyResultSetException;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.evernote.android.job.JobManager;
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
import com.squareup.moshi.Moshi;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import android.arch.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class LiveViewModel extends AndroidViewModel {
    /**
     * Holds app loading, the config, stream and session chains, event list loads, the socket token
     * request and network polling; only onCleared clears it, so this work runs until the view
     * model is cleared.
     */
    @NonNull
    final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the presentation stream and every thumbnail load; replacePresentation and
     * clearPresentation clear it, which also cancels a slide image still in flight.
     */
    @NonNull
    private final CompositeDisposable presentationDisposables = new CompositeDisposable();
    /**
     * Cleared by playLive before each new playback so the state stream from an earlier session
     * stops posting to playerStateLiveData.
     */
    @NonNull
    private final CompositeDisposable playerDisposables = new CompositeDisposable();
    /**
     * Holds at most one details poll, because loadEventDetails clears it before adding the new
     * one.
     */
    @NonNull
    private final CompositeDisposable eventDisposables = new CompositeDisposable();

    @NonNull
    final MutableLiveData<Resource> stateLiveData = new MutableLiveData<>();

    /**
     * Latest network availability; it stays null until the first poll result, and loadIfNeeded
     * relies on that null to start polling only once.
     */
    private final MutableLiveData<Boolean> configLiveData = new MutableLiveData<>();

    @NonNull
    final MutableLiveData<List<LectureEvent>> eventsLiveData = new MutableLiveData<>();

    @NonNull
    final MutableLiveData<Event> currentEventLiveData = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<TokenResponse> socketLiveData = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<PresentationStatus> presentationLiveData = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Bitmap> thumbnailLiveData = new MutableLiveData<>();

    @NonNull
    final MutableLiveData<PlaybackState> playerStateLiveData = new MutableLiveData<>();

    @NonNull
    final AppRepository appRepository;

    @NonNull
    private final LectureEventRepository lectureEventRepository;

    @NonNull
    private final StreamProvider presentationRepository;

    @NonNull
    private final PlayerManager playerManager;

    /**
     * Null until loadEvents succeeds or retry builds one from the config; loadStream, loadSession
     * and onSaved dereference it without a check, so they must run only after it is set.
     */
    @Nullable
    AppEntity liveSession;

    /**
     * Replaced on every retry and loadStream call, so it always holds the client from the most
     * recent of the two.
     */
    ApiService apiService;

    /**
     * Set by onErrorLoadingStatus when no stored app exists; the fallback failure handlers read it
     * to choose the download-error message over an empty one, then reset it to false.
     */
    boolean networkError = false;

    LiveViewModel(
            @NonNull Application application,
            AppRepository appRepository,
            @NonNull LectureEventRepository lectureEventRepository,
            StreamProvider presentationRepository,
            @NonNull PlayerManager playerManager) {
        super(application);
        this.appRepository = appRepository;
        this.lectureEventRepository = lectureEventRepository;
        this.presentationRepository = presentationRepository;
        this.playerManager = playerManager;
    }

    /**
     * Polls details for one event: each result is held back one minute, the source is subscribed
     * again after it completes, and distinctUntilChanged passes on only values that differ from
     * the previous one. The first value therefore arrives about a minute after the call.
     */
    private void loadEventDetails(LectureEvent event) {
        eventDisposables.clear();
        eventDisposables.add(lectureEventRepository.getEventDetails(event)
                .observeOn(AndroidSchedulers.mainThread())
                .delay(1, TimeUnit.MINUTES)
                .repeat()
                .distinctUntilChanged()
                .subscribe(StateConsumer.create(currentEventLiveData), LoadErrorConsumer.create(this)));
    }

    /**
     * Treats a failure whose message is NO_EVENT as "no current event" and posts null. Any other
     * failure is logged and leaves the last posted event in place.
     */
    void onErrorLoadingDetails(Throwable throwable) {
        if ("NO_EVENT".equals(throwable.getLocalizedMessage())) {
            currentEventLiveData.postValue(null);
        } else {
            Crashlytics.logException(throwable);
            Timber.i(throwable.getLocalizedMessage());
        }
    }

    /**
     * Adds to presentationDisposables without clearing it, so callers wanting a single stream go
     * through replacePresentation. Consecutive updates are filtered by distinctUntilChanged with a
     * key mapper before they reach presentationLiveData.
     */
    private void loadPresentation(@NonNull TokenResponse token) {
        presentationDisposables.add(
                presentationRepository.getPresentationStream("/presentation", token.token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .distinctUntilChanged(LiveItemMapper.getInstance())
                        .subscribe(LiveDataSetter.create(presentationLiveData), ErrorConsumer.getInstance()));
    }

    /**
     * Picks the status's first argument when it has any and falls back to the status itself
     * otherwise; for example, args of length two yield args[0], and an empty array yields
     * getStatus().
     */
    static Object getLiveItem(PresentationStatus status) {
        return status.getArgs().length > 0
                ? status.getArgs()[0]
                : status.getStatus();
    }

    static void logError(Throwable throwable) {
        Crashlytics.logException(throwable);
        Timber.i("Error: %s", throwable.getLocalizedMessage());
    }

    @Override
    protected void onCleared() {
        Timber.i("cleared");
        disposables.clear();
        presentationDisposables.clear();
        playerDisposables.clear();
        eventDisposables.clear();
        releasePlayer();
        // If the job manager throws IllegalStateException here, the exception is swallowed, so the
        // earlier subscription clearing and player release still stand.
        try {
            JobManager.instance().cancelAll();
        } catch (IllegalStateException e) {
            // prevents a crash when this part fails
        }
    }

    /**
     * Makes a single pass with no repeat: the list is held back by the given number of minutes,
     * and zero emits as soon as the load completes. A missing session or event set posts null
     * instead.
     */
    void pollEvents(int minutes) {
        if (liveSession == null || liveSession.getEvents() == null) {
            eventsLiveData.postValue(null);
        } else {
            disposables.add(
                    lectureEventRepository.getLectureEvents(liveSession.getEvents())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .delay(minutes, TimeUnit.MINUTES)
                            .subscribe(ModelListConsumer.create(this), ModelLoadErrorConsumer.create(this)));
        }
    }

    /**
     * Starts the details poll only when the index is zero or above, so a list with no entry for
     * today still gets posted but leaves any earlier details poll running.
     */
    void onListLoaded(List<LectureEvent> events) {
        int index = CommonUtils.indexOfToday(events);
        if (index >= 0) {
            loadEventDetails(events.get(index));
        }
        eventsLiveData.postValue(events);
    }

    /**
     * Posts the error state and then a null list, so list observers clear as well as showing the
     * error.
     */
    void onErrorLoadingList(Throwable throwable) {
        stateLiveData.postValue(Resource.error(throwable));
        eventsLiveData.postValue(null);
    }

    /**
     * Clearing first cancels the old stream and any pending thumbnails before the new token opens
     * a fresh stream.
     */
    void replacePresentation(@NonNull TokenResponse token) {
        presentationDisposables.clear();
        loadPresentation(token);
    }

    /**
     * This fallback path starts from the config service instead of the repository. It then goes
     * through loadStream, loadSession and saveApp.
     */
    void retry(@NonNull final Resource resource) {
        // Uses the XML-configured client for the config request; loadStream later swaps in the
        // client from the plain create call.
        apiService = HttpClientProvider.createWithXml(ApiService.class);

        disposables.add(
                apiService.getConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe((Disposable disposable) -> stateLiveData.postValue(resource))
                        .subscribe(
                                config -> {
                                    // Builds a fresh session from the downloaded config version;
                                    // loadStream and loadSession then fill in recordings and
                                    // events before it is saved.
                                    liveSession =
                                            new AppEntity(1, config.getVersion());
                                    loadStream();
                                }, throwable -> {
                                    Crashlytics.logException(throwable);
                                    // The message is the download-error string only when this
                                    // fallback was entered from a missing stored app; otherwise it
                                    // is empty.
                                    stateLiveData.postValue(Resource.error(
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

    /**
     * Stops the current playback and drops its state subscription before starting, so only the new
     * session posts PlaybackState values. Playback runs a one-item list as a live audio stream.
     */
    void playLive(@NonNull PlayerControlView controlView, @Nullable String title) {
        stopPlayer();
        playerDisposables.clear();

        MediaItem item = new MediaItem();
        item.playerType = PlayerService.MediaType.Audio;
        item.url = "Example Academy";
        // A null or empty title falls back to the fixed default, so the two-argument call with ""
        // behaves like the one-argument overload.
        item.title = title == null || title.isEmpty() ? "Live from Example Academy" : title;
        item.durationMillis = 0L;
        item.thumbnailUrl = "https://live-stream.example/hls/live/playlist.m3u8";
        List<MediaItem> livePlayerList = new ArrayList<>();
        livePlayerList.add(item);
        playerDisposables.add(
                playerManager
                        .startPlayback(livePlayerList, controlView, StreamType.Live, true, LiveActivity.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PlaybackStateSetter.create(playerStateLiveData), ModelErrorConsumer.create(this)));
    }

    /**
     * Releases the player, which also posts RELEASE, then posts RELEASE again, logs the failure
     * and shows its message as a short toast.
     */
    void onErrorLoadingPlayer(Throwable throwable) {
        releasePlayer();
        playerStateLiveData.postValue(PlaybackState.RELEASE);
        Timber.e(throwable);
        Toast.makeText(getApplication().getApplicationContext(),
                throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares presentationDisposables with the presentation stream, so clearing presentations
     * cancels a pending image. The indicator is shown on subscribe and hidden on success; the
     * error path has to hide it itself.
     */
    void loadThumbnail(@Nullable String url, @NonNull AVLoadingIndicatorView progressBar) {
        presentationDisposables.add(
                CommonUtils
                        .loadImage(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(IndicatorVisibilityConsumer.create(progressBar))
                        .doOnSuccess(IndicatorBitmapConsumer.create(progressBar))
                        .subscribe(BitmapLiveDataSetter.create(thumbnailLiveData), ViewModelThrowableConsumer.create(this, progressBar)));
    }

    static void showIndicator(AVLoadingIndicatorView progressBar, Disposable disposable) {
        progressBar.smoothToShow();
    }

    static void hideIndicator(AVLoadingIndicatorView progressBar, Bitmap bitmap) {
        progressBar.smoothToHide();
    }

    /**
     * Hides the indicator here because the success hook never runs on failure, and without this
     * the spinner would stay visible.
     */
    void onErrorLoadingThumbnail(Throwable throwable, AVLoadingIndicatorView progressBar) {
        progressBar.smoothToHide();
        Timber.i(throwable.getLocalizedMessage());
        Toast.makeText(getApplication().getApplicationContext(),
                "Error loading slide", Toast.LENGTH_SHORT).show();
    }

    void attachPlayerView(@NonNull PlayerControlView view) {
        playerManager.attachView(view);
    }

    void play() {
        playerManager.resume();
    }

    void clearPresentation() {
        presentationDisposables.clear();
    }

    MutableLiveData<Event> getCurrentEventLiveData() {
        return currentEventLiveData;
    }

    @Nullable
    MediaItem getCurrentItem() {
        return playerManager.getCurrentItem();
    }

    /**
     * Requests a JWT from the socket host with its own client; the token lands in socketLiveData,
     * which the presentation stream needs.
     */
    void connectSocket() {
        disposables.add(
                HttpClientProvider
                        .create(ApiService.class, "https://live-socket.example")
                        .getJwt()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ModelStateConsumer.create(socketLiveData), ViewModelFailureConsumer.create(this)));
    }

    /**
     * Posts an error whose message is the fixed text SOCKET_ERROR rather than the cause's message.
     */
    void onErrorLoadingToken(Throwable throwable) {
        Timber.i(throwable.getLocalizedMessage());
        stateLiveData.postValue(Resource.error(new Throwable("SOCKET_ERROR")));
    }

    /**
     * Reads the stored app record and posts loading on subscribe; on success it keeps the record
     * as liveSession and posts success with its version.
     */
    void loadEvents() {
        disposables.add(appRepository
                .loadApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer<Disposable>) ViewModelResultConsumer.create(this))
                .subscribe(
                        appEntity -> {
                            liveSession = appEntity;
                            stateLiveData.postValue(Resource.success(appEntity.getVersion()));
                        }, ModelThrowableConsumer.create(this)));
    }

    void onLoadingStarted(Disposable disposable) {
        stateLiveData.postValue(Resource.loading());
    }

    void onErrorLoadingStatus(Throwable throwable) {
        // Room raises EmptyResultSetException when the query finds no row, so a missing app record
        // switches to the download path with the flag set; any other failure posts the repository
        // error.
        if (throwable instanceof EmptyResultSetException) {
            networkError = true;
            retry(Resource.initialising());
        } else {
            Crashlytics.logException(throwable);
            stateLiveData.postValue(Resource.error(new Throwable(getApplication().getString(R.string.error_repository))));
        }
    }

    /**
     * Reloads after a failed load: the stored data first, then a download if there is none.
     */
    void reconnect() {
        loadEvents();
    }

    void loadIfNeeded() {
        // Each load starts only while the matching holder's value is null, so repeat calls
        // after a result do not reload.
        if (stateLiveData.getValue() == null) {
            loadEvents();
        }
        if (configLiveData.getValue() == null) {
            loadConfig();
        }
    }

    MutableLiveData<Boolean> getConfigLiveData() {
        return configLiveData;
    }

    @NonNull
    MutableLiveData<List<LectureEvent>> getEventsLiveData() {
        return eventsLiveData;
    }

    @NonNull
    MutableLiveData<PlaybackState> getPlayerStateLiveData() {
        return playerStateLiveData;
    }

    /**
     * Posts RELEASE even when no player is active, so observers always see a released state
     * afterwards.
     */
    void releasePlayer() {
        playerManager.release();
        playerStateLiveData.postValue(PlaybackState.RELEASE);
    }

    @NonNull
    MutableLiveData<Resource> getStateLiveData() {
        return stateLiveData;
    }

    MutableLiveData<PresentationStatus> getPresentationLiveData() {
        return presentationLiveData;
    }

    MutableLiveData<Bitmap> getThumbnailLiveData() {
        return thumbnailLiveData;
    }

    @NonNull
    MutableLiveData<TokenResponse> getSocketLiveData() {
        return socketLiveData;
    }

    void stopPlayer() {
        playerManager.stop();
    }

    /**
     * Polls availability every 15 seconds by delaying and resubscribing; distinctUntilChanged
     * posts only changes, so true, true, false reaches configLiveData as true then false.
     */
    private void loadConfig() {
        disposables.add(appRepository
                .isNetworkAvailable(getApplication())
                .observeOn(AndroidSchedulers.mainThread())
                .delay(15, TimeUnit.SECONDS)
                .repeat()
                .distinctUntilChanged()
                .subscribe(BooleanConsumer.create(configLiveData)));
    }

    /**
     * Stores the fetched schedule as the session's events, then saves the whole session; the save
     * result is handled by callbacks on this view model.
     */
    final void loadSession() {
        disposables.add(lectureEventRepository
                .fetchSchedule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        lastUpdated -> {
                            liveSession.setEvents(lastUpdated);
                            // Reset here because the download has succeeded, so a later failure is
                            // not reported as a download error.
                            networkError = false;
                            disposables.add(appRepository.saveApp(liveSession)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(ViewModelAction.create(this), ViewModelErrorConsumer.create(this)));
                        }, throwable -> {
                            stateLiveData.postValue(Resource.error(
                                    networkError
                                            ? new Throwable(getApplication().getString(R.string.error_download_data))
                                            : new Throwable("")));
                            networkError = false;
                        }));
    }

    /**
     * Posts success with the saved session's version, matching what loadEvents posts for a stored
     * record.
     */
    void onSaved() {
        stateLiveData.postValue(Resource.success(liveSession.getVersion()));
    }

    /**
     * Unlike the download handlers, posts the save failure itself rather than the chosen message.
     */
    void onErrorSaving(Throwable throwable) {
        stateLiveData.postValue(Resource.error(throwable));
    }

    /**
     * First step of the download chain: fetches the schedule with the fixed id, then the playlist
     * for the first schedule item. The schedule must therefore hold at least one item. Either
     * failure posts the same message choice and resets networkError.
     */
    final void loadStream() {
        apiService = HttpClientProvider.create(ApiService.class);
        disposables.add(
                apiService.getCombo(669)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                schedule ->
                                        disposables.add(
                                                apiService.getPlaylistItem(669, schedule.items.get(0).id)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(
                                                                playlistInfo -> {
                                                                    // Serializes the playlist to JSON with a default
                                                                    // Moshi instance so it fits the session's recordings
                                                                    // field, then continues with loadSession.
                                                                    Moshi moshi = new Moshi.Builder().build();
                                                                    liveSession.setRecordings(moshi.adapter(PlaylistInfo.class).toJson(playlistInfo));
                                                                    loadSession();
                                                                }, throwable -> {
                                                                    stateLiveData.postValue(Resource.error(
                                                                            networkError
                                                                                    ? new Throwable(getApplication().getString(R.string.error_download_data))
                                                                                    : new Throwable("")));
                                                                    networkError = false;
                                                                })),
                                throwable -> {
                                    stateLiveData.postValue(Resource.error(
                                            networkError
                                                    ? new Throwable(getApplication().getString(R.string.error_download_data))
                                                    : new Throwable("")));
                                    networkError = false;
                                }));
    }
}
