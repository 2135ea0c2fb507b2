package com.zenvato.al_huda_live.live;

import android.app.Application;

import com.zenvato.al_huda_live.common.repository.AppRepository;
import com.zenvato.al_huda_live.common.repository.LectureEventRepository;
import com.zenvato.al_huda_live.common.repository.PlayerManager;
import com.zenvato.al_huda_live.common.repository.StreamProvider;

import app.di.Factory;

import javax.inject.Provider;

/**
 * This factory builds a LiveViewModel from five providers.
 */
public final class LiveViewModelFactory implements Factory<LiveViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppRepository> eventRepositoryProvider;
    private final Provider<LectureEventRepository> lectureEventRepositoryProvider;
    private final Provider<StreamProvider> presentationRepositoryProvider;
    private final Provider<PlayerManager> playerControllerProvider;

    /**
     * The constructor only stores the providers. No dependency is fetched until get.
     */
    public LiveViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<AppRepository> eventRepositoryProvider,
            Provider<LectureEventRepository> lectureEventRepositoryProvider,
            Provider<StreamProvider> presentationRepositoryProvider,
            Provider<PlayerManager> playerControllerProvider) {
        this.applicationProvider = applicationProvider;
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.lectureEventRepositoryProvider = lectureEventRepositoryProvider;
        this.presentationRepositoryProvider = presentationRepositoryProvider;
        this.playerControllerProvider = playerControllerProvider;
    }

    /**
     * This static method is equivalent to the constructor.
     */
    public static LiveViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<AppRepository> eventRepositoryProvider,
            Provider<LectureEventRepository> lectureEventRepositoryProvider,
            Provider<StreamProvider> presentationRepositoryProvider,
            Provider<PlayerManager> playerControllerProvider) {
        return new LiveViewModelFactory(
                applicationProvider,
                eventRepositoryProvider,
                lectureEventRepositoryProvider,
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
                lectureEventRepositoryProvider.get(),
                presentationRepositoryProvider.get(),
                playerControllerProvider.get());
    }
}
