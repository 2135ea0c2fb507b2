/*
 * Holds the recordings screen's data and playback state across configuration changes. Recordings
 * arrive by two paths. ensureLoaded calls loadRecordings, which parses the copy cached by
 * AppRepository. refresh calls getCombo, then ResultConsumer hands the schedule to fetchRecording,
 * which requests the first item's playlist and posts it through LiveDataPoster. States emitted by
 * PlayerManager reach state through StateConsumer, and playback errors release the player.
 */
package com.zenvato.al_huda_live.recordings;

import android.app.Application;
import android.app.PendingIntent;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.zenvato.al_huda_live.api.ApiService;
import com.zenvato.al_huda_live.api.HttpClientProvider;
import com.zenvato.al_huda_live.common.model.MediaItem;
import com.zenvato.al_huda_live.common.model.player.PlaybackState;
import com.zenvato.al_huda_live.common.model.player.StreamType;
import com.zenvato.al_huda_live.common.model.response.schedule.ScheduleResponse;
import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistInfo;
import com.zenvato.al_huda_live.common.repository.AppRepository;
import com.zenvato.al_huda_live.common.repository.PlayerManager;
import com.google.android.exoplayer2.ui.PlayerControlView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * startPlayback calls clear() only on playbackDisposables, so loads held in disposables are untouched
 * when playback restarts; onCleared calls clear() on both.
 */
public class RecordingsViewModel extends AndroidViewModel {
    /**
     * Package-private so PersistenceConsumer and RepositoryErrorConsumer can post to it directly.
     * Null means no recording; it is posted when the schedule has no items or the repository read
     * fails.
     */
    final MutableLiveData<PlaylistInfo> recording = new MutableLiveData<>();
    /**
     * Package-private for ReleaseErrorConsumer. It receives states from StateConsumer, and RELEASE
     * from releasePlayer and from startPlayback with a null item.
     */
    final MutableLiveData<PlaybackState> state = new MutableLiveData<>();
    private final MutableLiveData<MediaItem> session = new MutableLiveData<>();
    private final AppRepository repository;
    private final PlayerManager player;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CompositeDisposable playbackDisposables = new CompositeDisposable();
    /**
     * Built at field initialization by HttpClientProvider rather than passed in through the
     * constructor like repository and player.
     */
    private ApiService api = HttpClientProvider.create(ApiService.class);

    RecordingsViewModel(Application application, AppRepository repository, PlayerManager player) {
        super(application);

        this.repository = repository;
        this.player = player;
    }

    /**
     * Only the first schedule item's id is requested. For example, items of size 3 fetches
     * items.get(0) alone. A null or empty list posts null and makes no request, and response
     * itself must not be null.
     */
    void fetchRecording(ScheduleResponse response) {
        if (response.items != null && response.items.size() != 0)
            disposables.add(api.getPlaylistItem(669, response.items.get(0).id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LiveDataPoster.create(recording), ErrorConsumer.create(this)));
        else
            this.recording.postValue(null);
    }

    /**
     * A successful result goes to ResultConsumer, which calls fetchRecording, so one refresh makes
     * two requests in sequence. A failure stops at FailureConsumer and leaves recording unchanged.
     */
    void refresh() {
        disposables.add(api.getCombo(669).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultConsumer.create(this), FailureConsumer.create(this)));
    }

    /**
     * Reads from the repository only when recording.getValue() is null, so repeated calls do not replace
     * a value already set.
     */
    void ensureLoaded() {
        if (recording.getValue() == null)
            loadRecordings();
    }

    MutableLiveData<PlaybackState> getState() {
        return state;
    }

    MutableLiveData<MediaItem> getSession() {
        return session;
    }

    MutableLiveData<PlaylistInfo> getRecording() {
        return recording;
    }

    void stopPlayer() {
        player.stop();
    }

    void play() {
        player.resume();
    }

    /**
     * playbackDisposables.clear() runs first on both branches. A null item posts RELEASE and starts
     * nothing. Otherwise playback gets a one-element list holding item.
     */
    void startPlayback(MediaItem item, PlayerControlView controller, PendingIntent intent) {
        playbackDisposables.clear();

        if (item == null) {
            state.postValue(PlaybackState.RELEASE);
        } else {
            // Each emitted PlaybackState is posted to state by StateConsumer on the main thread.
            // An error goes to ReleaseErrorConsumer, which releases the player and shows the
            // message.
            playbackDisposables.add(player.startPlayback(new SingletonSessionList(this, item), controller, StreamType.Recording, true,
                    RecordingsActivity.class).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(StateConsumer.create(state), ReleaseErrorConsumer.create(this)));
        }
    }

    void attachView(PlayerControlView controller) {
        player.attachView(controller);
    }

    private void loadRecordings() {
        // Reads on the io scheduler and delivers on the main thread. On success
        // PersistenceConsumer parses the stored JSON; on failure RepositoryErrorConsumer shows a
        // toast and posts null.
        disposables.add(repository.loadApp().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(PersistenceConsumer.create(this), RepositoryErrorConsumer.create(this)));
    }

    /**
     * Both containers get clear() before releasePlayer, so state ends as RELEASE.
     */
    @Override
    protected void onCleared() {
        Timber.i("cleared");

        disposables.clear();
        playbackDisposables.clear();

        releasePlayer();
    }

    /**
     * Package-private and final so ReleaseErrorConsumer can call it. postValue may be called from
     * any thread and delivers RELEASE to observers on the main thread.
     */
    final void releasePlayer() {
        player.release();

        state.postValue(PlaybackState.RELEASE);
    }
}
