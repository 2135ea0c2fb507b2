package com.zenvato.al_huda_live.common.repository;

import app.di.c_2;

import com.zenvato.al_huda_live.common.data.AppDataSource;

import e.a.a_2;

/**
 * The data source comes from the provider on each get() call, not at construction.
 */
public final class AppRepositoryFactory implements c_2<AppRepository> {

    private final a_2<AppDataSource> provider;

    public AppRepositoryFactory(a_2<AppDataSource> provider) {
        this.provider = provider;
    }

    public static AppRepositoryFactory create(a_2<AppDataSource> provider) {
        return new AppRepositoryFactory(provider);
    }

    @Override
    public AppRepository get() {
        // Each call returns a new AppRepository.
        return new AppRepository(provider.get());
    }
}
