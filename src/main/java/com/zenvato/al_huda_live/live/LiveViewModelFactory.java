package com.zenvato.al_huda_live.live;

import android.app.Application;

import com.zenvato.al_huda_live.common.repository.AppRepository;
import com.zenvato.al_huda_live.common.repository.LectureEventRepository;
import com.zenvato.al_huda_live.common.repository.PlayerManager;
import com.zenvato.al_huda_live.common.repository.StreamProvider;

/**
 * This factory builds a LiveViewModel from five providers.
 */
public final class LiveViewModelFactory implements c.b.c_2<LiveViewModel> {
    private final e.a.a_2<Application> applicationProvider;
    private final e.a.a_2<AppRepository> eventRepositoryProvider;
    private final e.a.a_2<LectureEventRepository> streamRepositoryProvider;
    private final e.a.a_2<StreamProvider> presentationRepositoryProvider;
    private final e.a.a_2<PlayerManager> playerControllerProvider;

    /**
     * The constructor only stores the providers. No dependency is fetched until get.
     */
    public LiveViewModelFactory(
            e.a.a_2<Application> applicationProvider,
            e.a.a_2<AppRepository> eventRepositoryProvider,
            e.a.a_2<LectureEventRepository> streamRepositoryProvider,
            e.a.a_2<StreamProvider> presentationRepositoryProvider,
            e.a.a_2<PlayerManager> playerControllerProvider) {
        this.applicationProvider = applicationProvider;
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.streamRepositoryProvider = streamRepositoryProvider;
        this.presentationRepositoryProvider = presentationRepositoryProvider;
        this.playerControllerProvider = playerControllerProvider;
    }

    /**
     * This static method is equivalent to the constructor.
     */
    public static LiveViewModelFactory create(
            e.a.a_2<Application> applicationProvider,
            e.a.a_2<AppRepository> eventRepositoryProvider,
            e.a.a_2<LectureEventRepository> streamRepositoryProvider,
            e.a.a_2<StreamProvider> presentationRepositoryProvider,
            e.a.a_2<PlayerManager> playerControllerProvider) {
        return new LiveViewModelFactory(
                applicationProvider,
                eventRepositoryProvider,
                streamRepositoryProvider,
                presentationRepositoryProvider,
                playerControllerProvider);
    }

    /**
     * Every call builds a new LiveViewModel and asks each provider for its dependency at that
     * moment, so nothing is cached here.
     */
    @Override
    public LiveViewModel get() {
        return new LiveViewModel(
                applicationProvider.get(),
                eventRepositoryProvider.get(),
                streamRepositoryProvider.get(),
                presentationRepositoryProvider.get(),
                playerControllerProvider.get());
    }
}
