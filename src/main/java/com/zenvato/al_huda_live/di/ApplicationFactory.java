/*
 * Returns the App as an Application through the module each time get() is called, and rejects a
 * null result with NullPointerException.
 */
package com.zenvato.al_huda_live.di;

import android.app.Application;

import app.di.Factory;
import app.di.Preconditions;
import com.zenvato.al_huda_live.App;

import javax.inject.Provider;

public final class ApplicationFactory implements Factory<Application> {
    private final AppModule module;

    private final Provider<App> appProvider;

    public ApplicationFactory(AppModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public Application get() {
        // appProvider is read on every call; in the component it is an InstanceProvider, so each
        // call yields the same App object.
        Application result = module.provideApplication(appProvider.get());
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationFactory create(AppModule module, Provider<App> appProvider) {
        return new ApplicationFactory(module, appProvider);
    }

}
