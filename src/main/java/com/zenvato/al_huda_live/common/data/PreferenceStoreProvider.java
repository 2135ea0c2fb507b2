package com.zenvato.al_huda_live.common.data;

import app.di.c_2;

import com.zenvato.al_huda_live.common.repository.PreferencesStore;

import e.a.a_2;

public final class PreferenceStoreProvider implements c_2<PreferenceStore> {
    private final a_2<PreferencesStore> storeProvider;

    public PreferenceStoreProvider(a_2<PreferencesStore> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static PreferenceStoreProvider create(a_2<PreferencesStore> storeProvider) {
        return new PreferenceStoreProvider(storeProvider);
    }

    @Override
    public PreferenceStore get() {
        // Every call creates a new wrapper around the store that storeProvider returns.
        return new PreferenceStore(this.storeProvider.get());
    }
}
