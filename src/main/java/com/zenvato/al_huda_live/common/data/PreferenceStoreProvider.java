/*
 * Factory that builds a new PreferenceStore on every get call, wrapping whichever PreferencesStore
 * the injected provider returns at that moment.
 */
package com.zenvato.al_huda_live.common.data;

import app.di.Factory;

import com.zenvato.al_huda_live.common.repository.PreferencesStore;

import javax.inject.Provider;

public final class PreferenceStoreProvider implements Factory<PreferenceStore> {
    private final Provider<PreferencesStore> storeProvider;

    public PreferenceStoreProvider(Provider<PreferencesStore> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static PreferenceStoreProvider create(Provider<PreferencesStore> storeProvider) {
        return new PreferenceStoreProvider(storeProvider);
    }

    @Override
    public PreferenceStore get() {
        // There is no caching: two calls give two wrappers, and they share a store only if the
        // provider returns the same one.
        return new PreferenceStore(this.storeProvider.get());
    }
}
