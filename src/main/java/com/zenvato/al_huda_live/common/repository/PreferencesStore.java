/*
 * Reads and writes single SharedPreferences entries by key with untyped values; put picks the
 * typed editor method from the value's runtime class and saves asynchronously through apply.
 */
package com.zenvato.al_huda_live.common.repository;

import android.content.SharedPreferences;

import java.util.Set;

public class PreferencesStore {

    private final SharedPreferences preferences;

    PreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A missing key gives null.
     */
    public Object get(String key) {
        return preferences.getAll().get(key);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) editor.putString(key, value.toString());
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        if (value instanceof Float) editor.putFloat(key, (Float) value);
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        if (value instanceof Long) editor.putLong(key, (Long) value);
        // Set elements are cast as Strings; a null value or a type not listed, such as Double,
        // writes nothing, though apply still runs.
        if (value instanceof Set) editor.putStringSet(key, (Set<String>) value);
        editor.apply();
    }
}
