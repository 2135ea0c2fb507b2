package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.Observer;

import com.zenvato.al_huda_live.common.model.LiveState;

/**
 * Passes each live state to the activity's onLoaded; a null value is forwarded, not filtered.
 */
final class LiveStateObserver implements Observer<LiveState> {

    private final LiveActivity activity;

    private LiveStateObserver(LiveActivity activity) {
        this.activity = activity;
    }

    public static Observer<LiveState> create(LiveActivity activity) {
        return new LiveStateObserver(activity);
    }

    @Override
    public void onChanged(LiveState state) {
        activity.onLoaded(state);
    }
}
