/*
 * Builds LiveViewModel instances from five injected providers, one per constructor argument, in
 * the constructor's order. get pulls a value from every provider on each call and returns a new
 * view model. The static create method just wraps the constructor with the same providers.
 */
package com.zenvato.al_huda_live.live;

import android.app.Application;

import com.zenvato.al_huda_live.common.repository.AppRepository;
import com.zenvato.al_huda_live.common.repository.LectureEventRepository;
import com.zenvato.al_huda_live.common.repository.PlayerManager;
import com.zenvato.al_huda_live.common.repository.StreamProvider;

import app.di.Factory;

import javax.inject.Provider;

/**
 * Stores providers rather than values, so the dependencies are resolved when get runs, not when
 * the factory is built.
 */
public final class LiveViewModelFactory implements Factory<LiveViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<LectureEventRepository> lectureEventRepositoryProvider;
    private final Provider<StreamProvider> presentationRepositoryProvider;
    private final Provider<PlayerManager> playerManagerProvider;

    public LiveViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<AppRepository> appRepositoryProvider,
            Provider<LectureEventRepository> lectureEventRepositoryProvider,
            Provider<StreamProvider> presentationRepositoryProvider,
            Provider<PlayerManager> playerManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.lectureEventRepositoryProvider = lectureEventRepositoryProvider;
        this.presentationRepositoryProvider = presentationRepositoryProvider;
        this.playerManagerProvider = playerManagerProvider;
    }

    public static LiveViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<AppRepository> appRepositoryProvider,
            Provider<LectureEventRepository> lectureEventRepositoryProvider,
            Provider<StreamProvider> presentationRepositoryProvider,
            Provider<PlayerManager> playerManagerProvider) {
        return new LiveViewModelFactory(
                applicationProvider,
                appRepositoryProvider,
                lectureEventRepositoryProvider,
                presentationRepositoryProvider,
                playerManagerProvider);
    }

    /**
     * Returns a new LiveViewModel on every call and never caches one; each dependency comes from
     * its provider at that moment, so a provider that returns fresh objects gives each view model
     * its own.
     */
    @Override
    public LiveViewModel get() {
        return new LiveViewModel(
                applicationProvider.get(),
                appRepositoryProvider.get(),
                lectureEventRepositoryProvider.get(),
                presentationRepositoryProvider.get(),
                playerManagerProvider.get());
    }
}
