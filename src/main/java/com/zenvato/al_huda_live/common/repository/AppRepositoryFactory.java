/*
 * Builds a new AppRepository on every get call, taking a new AppDataSource from the provider each
 * time; whether that source is shared depends on the provider.
 */
package com.zenvato.al_huda_live.common.repository;

import app.di.Factory;

import com.zenvato.al_huda_live.common.data.AppDataSource;

import javax.inject.Provider;

public final class AppRepositoryFactory implements Factory<AppRepository> {

    private final Provider<AppDataSource> provider;

    public AppRepositoryFactory(Provider<AppDataSource> provider) {
        this.provider = provider;
    }

    public static AppRepositoryFactory create(Provider<AppDataSource> provider) {
        return new AppRepositoryFactory(provider);
    }

    @Override
    public AppRepository get() {
        return new AppRepository(provider.get());
    }
}
