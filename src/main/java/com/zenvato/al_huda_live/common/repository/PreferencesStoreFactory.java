package com.zenvato.al_huda_live.common.repository;

import android.content.SharedPreferences;

import app.di.c_2;

import e.a.a_2;

/**
 * The SharedPreferences comes from the provider on each get() call.
 */
public final class PreferencesStoreFactory implements c_2<PreferencesStore> {

    private final a_2<SharedPreferences> provider;

    public PreferencesStoreFactory(a_2<SharedPreferences> provider) {
        this.provider = provider;
    }

    public static PreferencesStoreFactory create(a_2<SharedPreferences> provider) {
        return new PreferencesStoreFactory(provider);
    }

    @Override
    public PreferencesStore get() {
        // Each call wraps it in a new PreferencesStore.
        return new PreferencesStore(provider.get());
    }
}
