package com.zenvato.al_huda_live.common.repository;

import android.content.Context;

import app.di.c_2;

import e.a.a_2;

public final class PlayerManagerFactory implements c_2<PlayerManager> {

    private final a_2<Context> provider;

    public PlayerManagerFactory(a_2<Context> provider) {
        this.provider = provider;
    }

    /**
     * The context is read from the provider on each get() call.
     */
    public static PlayerManagerFactory create(a_2<Context> provider) {
        return new PlayerManagerFactory(provider);
    }

    @Override
    public PlayerManager get() {
        // A new PlayerManager, and so a separate PlayerConnection, on every call.
        return new PlayerManager(provider.get());
    }
}
