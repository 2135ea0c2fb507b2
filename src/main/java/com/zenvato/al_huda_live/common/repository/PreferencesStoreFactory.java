/*
 * Returns a new PreferencesStore around the provider's SharedPreferences on every get; stores over
 * the same preferences object read and write the same entries.
 */
package com.zenvato.al_huda_live.common.repository;

import android.content.SharedPreferences;

import app.di.Factory;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<PreferencesStore> {

    private final Provider<SharedPreferences> provider;

    public PreferencesStoreFactory(Provider<SharedPreferences> provider) {
        this.provider = provider;
    }

    public static PreferencesStoreFactory create(Provider<SharedPreferences> provider) {
        return new PreferencesStoreFactory(provider);
    }

    @Override
    public PreferencesStore get() {
        return new PreferencesStore(provider.get());
    }
}
