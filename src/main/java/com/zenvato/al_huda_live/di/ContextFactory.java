/*
 * Returns the App's application context through the module on each get(), and throws
 * NullPointerException with a fixed message if that is null.
 */
package com.zenvato.al_huda_live.di;

import android.content.Context;

import app.di.Factory;
import app.di.Preconditions;
import com.zenvato.al_huda_live.App;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    private final Provider<App> appProvider;

    public ContextFactory(AppModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public Context get() {
        // Not cached here; the context is looked up again from the App on every call.
        Context result = module.provideContext(appProvider.get());
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ContextFactory create(AppModule module, Provider<App> appProvider) {
        return new ContextFactory(module, appProvider);
    }

}
