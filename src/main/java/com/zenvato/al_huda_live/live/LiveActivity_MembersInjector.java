/*
 * Assigns dependencies straight into LiveActivity's fields: one setter fills viewModelFactory, the
 * other fills preferences.
 */
package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.ViewModelProvider;

import com.zenvato.al_huda_live.common.data.PreferenceStore;

import app.MembersInjector;

public final class LiveActivity_MembersInjector implements MembersInjector<LiveActivity> {

    public static void setViewModelFactory(LiveActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Must run before any help prompt step, because HelpDismissCallback writes through
     * activity.preferences directly.
     */
    public static void setPreferences(LiveActivity activity, PreferenceStore preferences) {
        activity.preferences = preferences;
    }
}
