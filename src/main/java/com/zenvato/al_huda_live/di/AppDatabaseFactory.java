/*
 * Produces the Room database by asking the module to build it from the current App, and fails with
 * NullPointerException if the module returns null.
 */
package com.zenvato.al_huda_live.di;

import app.di.Factory;
import app.di.Preconditions;
import com.zenvato.al_huda_live.App;
import com.zenvato.al_huda_live.persistence.AppDatabase;

import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
    private final AppModule module;

    private final Provider<App> appProvider;

    public AppDatabaseFactory(AppModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public AppDatabase get() {
        // Each call builds a new database; the component wraps this factory in ScopedProvider so
        // only one is made.
        AppDatabase result = module.provideDatabase(appProvider.get());
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppDatabaseFactory create(AppModule module, Provider<App> appProvider) {
        return new AppDatabaseFactory(module, appProvider);
    }

}
