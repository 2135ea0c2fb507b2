/*
 * Makes a new PlayerManager, and with it a new PlayerConnection, on every get using the provider's
 * Context; it can reach the package-private constructor because both share a package.
 */
package com.zenvato.al_huda_live.common.repository;

import android.content.Context;

import app.di.Factory;

import javax.inject.Provider;

public final class PlayerManagerFactory implements Factory<PlayerManager> {

    private final Provider<Context> provider;

    public PlayerManagerFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    public static PlayerManagerFactory create(Provider<Context> provider) {
        return new PlayerManagerFactory(provider);
    }

    @Override
    public PlayerManager get() {
        return new PlayerManager(provider.get());
    }
}
