package com.zenvato.al_huda_live.recordings;

import android.arch.lifecycle.Observer;

import com.zenvato.al_huda_live.common.model.MediaItem;

/**
 * Forwards each value to onSessionError as a MediaItem. Other types fail the cast with
 * ClassCastException.
 */
final class SessionErrorObserver implements Observer {
    private final RecordingsActivity activity;

    private SessionErrorObserver(RecordingsActivity activity) {
        this.activity = activity;
    }

    public static Observer create(RecordingsActivity activity) {
        return new SessionErrorObserver(activity);
    }

    @Override
    public void onChanged(Object o) {
        activity.onSessionError((MediaItem) o);
    }
}
