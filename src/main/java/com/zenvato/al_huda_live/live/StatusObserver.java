package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.Observer;

import com.zenvato.al_huda_live.common.model.Event;

/**
 * Selects the Event overload of onLoaded; every value, including null, passes through
 * unchanged.
 */
final class StatusObserver implements Observer<Event> {

    private final LiveActivity activity;

    private StatusObserver(LiveActivity activity) {
        this.activity = activity;
    }

    public static Observer<Event> create(LiveActivity activity) {
        return new StatusObserver(activity);
    }

    @Override
    public void onChanged(Event event) {
        activity.onLoaded(event);
    }
}
