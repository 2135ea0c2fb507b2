/*
 * Thin wrapper that passes get and put calls straight to PreferencesStore; its constructor is
 * package-private, so instances come from PreferenceStoreProvider.
 */
package com.zenvato.al_huda_live.common.data;

import com.zenvato.al_huda_live.common.repository.PreferencesStore;

public class PreferenceStore {
    private final PreferencesStore store;

    PreferenceStore(PreferencesStore store) {
        this.store = store;
    }

    public Object get(String key) {
        return store.get(key);
    }

    public void put(String key, Object value) {
        store.put(key, value);
    }
}
