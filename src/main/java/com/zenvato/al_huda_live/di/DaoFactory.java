/*
 * Gets the DAO, through the module, from whatever database the database provider returns, and
 * rejects a null DAO with NullPointerException.
 */
package com.zenvato.al_huda_live.di;

import app.di.Factory;
import app.di.Preconditions;
import com.zenvato.al_huda_live.persistence.AppDao;
import com.zenvato.al_huda_live.persistence.AppDatabase;

import javax.inject.Provider;

public final class DaoFactory implements Factory<AppDao> {
    private final AppModule module;

    private final Provider<AppDatabase> databaseProvider;

    public DaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public AppDao get() {
        // With a scoped database provider, repeated calls ask the same database for its DAO
        // instead of building another database.
        AppDao result = module.provideDao(databaseProvider.get());
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DaoFactory create(AppModule module, Provider<AppDatabase> databaseProvider) {
        return new DaoFactory(module, databaseProvider);
    }

}
