package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.Observer;

import com.zenvato.al_huda_live.common.model.StatusData;

/**
 * Selects the StatusData overload of onLoaded; every value, including null, passes through
 * unchanged.
 */
final class StatusObserver implements Observer<StatusData> {

    private final LiveActivity activity;

    private StatusObserver(LiveActivity activity) {
        this.activity = activity;
    }

    public static Observer<StatusData> create(LiveActivity activity) {
        return new StatusObserver(activity);
    }

    @Override
    public void onChanged(StatusData status) {
        activity.onLoaded(status);
    }
}
