package com.zenvato.al_huda_live.recordings;

import android.app.Application;

import com.zenvato.al_huda_live.common.repository.AppRepository;
import com.zenvato.al_huda_live.common.repository.PlayerManager;

/**
 * Resolves all three providers on every get(), so each call builds a new RecordingsViewModel from
 * whatever the providers return at that moment.
 */
public final class RecordingsViewModel_Factory implements c.b.c_2<RecordingsViewModel> {
    private final e.a.a_2<Application> applicationProvider;
    private final e.a.a_2<AppRepository> repositoryProvider;
    private final e.a.a_2<PlayerManager> playerProvider;

    public RecordingsViewModel_Factory(e.a.a_2<Application> applicationProvider,
                                       e.a.a_2<AppRepository> repositoryProvider,
                                       e.a.a_2<PlayerManager> playerProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.playerProvider = playerProvider;
    }

    @Override
    public RecordingsViewModel get() {
        return new RecordingsViewModel(applicationProvider.get(), repositoryProvider.get(), playerProvider.get());
    }

    /**
     * Static creator that does the same as the constructor.
     */
    public static RecordingsViewModel_Factory create(e.a.a_2<Application> applicationProvider,
                                                     e.a.a_2<AppRepository> repositoryProvider,
                                                     e.a.a_2<PlayerManager> playerProvider) {
        return new RecordingsViewModel_Factory(applicationProvider, repositoryProvider, playerProvider);
    }
}
