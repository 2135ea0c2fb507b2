/*
 * Static setters that assign the view model factory and the preference store to
 * RecordingsActivity's fields. Those fields stay null until these methods run, and nothing here
 * checks the arguments.
 */
package com.zenvato.al_huda_live.recordings;

import android.arch.lifecycle.ViewModelProvider;

import com.zenvato.al_huda_live.common.data.PreferenceStore;

import app.MembersInjector;

public final class RecordingsActivity_MembersInjector implements MembersInjector<RecordingsActivity> {
    public static void injectViewModelFactory(RecordingsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPreferences(RecordingsActivity instance, PreferenceStore preferences) {
        instance.preferences = preferences;
    }
}
