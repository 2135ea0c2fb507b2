package com.zenvato.al_huda_live.recordings;

import android.app.Application;
import android.app.PendingIntent;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.r;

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

import timber.log.Timber;

/**
 * startPlayback calls a() only on playbackDisposables, so loads held in disposables are untouched
 * when playback restarts; onCleared calls a() on both.
 */
public class RecordingsViewModel extends AndroidViewModel {
    final r<PlaylistInfo> recording = new r<>();
    final r<PlaybackState> state = new r<>();
    private final r<MediaItem> session = new r<>();
    private final AppRepository repository;
    private final PlayerManager player;
    private final d.b.b.a_2 disposables = new d.b.b.a_2();
    private final d.b.b.a_2 playbackDisposables = new d.b.b.a_2();
    private ApiService api = HttpClientProvider.create(ApiService.class);

    RecordingsViewModel(Application application, AppRepository repository, PlayerManager player) {
        super(application);

        this.repository = repository;
        this.player = player;
    }

    /**
     * Only the first schedule item's id is requested. A null or empty item list sets recording to
     * null without a network call.
     */
    void fetchRecording(ScheduleResponse response) {
        if (response.items != null && response.items.size() != 0)
            disposables.b(api.getPlaylistItem(669, response.items.get(0).id).b(d.b.h.b_2.b()).a(d.b.a.b.b_2.a())
                    .a(LiveDataPoster.create(recording), ErrorConsumer.create(this)));
        else
            this.recording.a((PlaylistInfo) null);
    }

    /**
     * The schedule result goes through ResultConsumer into fetchRecording. If getCombo fails,
     * FailureConsumer handles it and recording keeps its previous value.
     */
    void refresh() {
        disposables.b(api.getCombo(669).b(d.b.h.b_2.b()).a(d.b.a.b.b_2.a())
                .a(ResultConsumer.create(this), FailureConsumer.create(this)));
    }

    /**
     * Reads from the repository only when recording.b() is null, so repeated calls do not replace
     * a value already set.
     */
    void ensureLoaded() {
        if (recording.b() == null)
            loadRecordings();
    }

    r<PlaybackState> getState() {
        return state;
    }

    r<MediaItem> getSession() {
        return session;
    }

    r<PlaylistInfo> getRecording() {
        return recording;
    }

    void pause() {
        player.stop();
    }

    void stop() {
        player.resume();
    }

    /**
     * playbackDisposables.a() runs first on both branches. A null item posts RELEASE and starts
     * nothing. Otherwise playback gets a one-element list holding item.
     */
    void startPlayback(MediaItem item, PlayerControlView controller, PendingIntent intent) {
        playbackDisposables.a();

        if (item == null) {
            state.a(PlaybackState.RELEASE);
        } else {
            playbackDisposables.b(player.startPlayback(new SingletonSessionList(this, item), controller, StreamType.Recording, true,
                    RecordingsActivity.class).a(d.b.a.b.b_2.a())
                    .a(StateConsumer.create(state), ReleaseErrorConsumer.create(this)));
        }
    }

    void attachView(PlayerControlView controller) {
        player.attachView(controller);
    }

    private void loadRecordings() {
        disposables.b(repository.loadAllEvents().b(d.b.h.b_2.b()).a(d.b.a.b.b_2.a())
                .a(PersistenceConsumer.create(this), RepositoryErrorConsumer.create(this)));
    }

    /**
     * Both containers get a() before releasePlayer, so state ends as RELEASE.
     */
    @Override
    protected void onCleared() {
        Timber.i("cleared");

        disposables.a();
        playbackDisposables.a();

        releasePlayer();
    }

    final void releasePlayer() {
        player.release();

        state.a(PlaybackState.RELEASE);
    }
}
