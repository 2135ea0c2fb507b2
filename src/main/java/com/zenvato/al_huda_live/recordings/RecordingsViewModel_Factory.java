/*
 * Builds RecordingsViewModel instances for dependency injection from one Provider each for the
 * Application, the AppRepository and the PlayerManager. get() asks every provider for a value at
 * call time. Each call therefore returns a new view model built from whatever those providers
 * supply at that moment. create is a static shorthand for the constructor.
 */
package com.zenvato.al_huda_live.recordings;

import android.app.Application;

import com.zenvato.al_huda_live.common.repository.AppRepository;
import com.zenvato.al_huda_live.common.repository.PlayerManager;

import app.di.Factory;

import javax.inject.Provider;

public final class RecordingsViewModel_Factory implements Factory<RecordingsViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppRepository> repositoryProvider;
    private final Provider<PlayerManager> playerProvider;

    public RecordingsViewModel_Factory(Provider<Application> applicationProvider,
                                       Provider<AppRepository> repositoryProvider,
                                       Provider<PlayerManager> playerProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.playerProvider = playerProvider;
    }

    @Override
    public RecordingsViewModel get() {
        // Nothing is cached, so two get() calls construct two separate view models. The providers
        // are read in the constructor's parameter order.
        return new RecordingsViewModel(applicationProvider.get(), repositoryProvider.get(), playerProvider.get());
    }

    public static RecordingsViewModel_Factory create(Provider<Application> applicationProvider,
                                                     Provider<AppRepository> repositoryProvider,
                                                     Provider<PlayerManager> playerProvider) {
        return new RecordingsViewModel_Factory(applicationProvider, repositoryProvider, playerProvider);
    }
}
