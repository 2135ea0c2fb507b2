/*
 * Builds an AppDataSource through the module around the DAO the provider returns, and fails with
 * NullPointerException if the module returns null.
 */
package com.zenvato.al_huda_live.di;

import app.di.Factory;
import app.di.Preconditions;
import com.zenvato.al_huda_live.common.data.AppDataSource;
import com.zenvato.al_huda_live.persistence.AppDao;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<AppDataSource> {
    private final AppModule module;

    private final Provider<AppDao> daoProvider;

    public RepositoryFactory(AppModule module, Provider<AppDao> daoProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
    }

    @Override
    public AppDataSource get() {
        // A new AppDataSource is made on every call; only the DAO underneath is shared when its
        // provider is scoped.
        AppDataSource result = module.provideRepository(daoProvider.get());
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RepositoryFactory create(AppModule module, Provider<AppDao> daoProvider) {
        return new RepositoryFactory(module, daoProvider);
    }

}
