/*
 * Observes a LiveData of Resource values and forwards each change to the activity's Resource
 * overload of onLoaded.
 */
package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.Observer;

import com.zenvato.al_huda_live.common.model.Resource;

final class LiveStateObserver implements Observer<Resource> {

    private final LiveActivity activity;

    private LiveStateObserver(LiveActivity activity) {
        this.activity = activity;
    }

    public static Observer<Resource> create(LiveActivity activity) {
        return new LiveStateObserver(activity);
    }

    @Override
    public void onChanged(Resource state) {
        // The static type Resource chooses this overload; List and Event values reach their own
        // onLoaded overloads through ListObserver and StatusObserver.
        activity.onLoaded(state);
    }
}
