/*
 * Forwards each observed value to RecordingsActivity.onSessionChanged as a MediaItem. A null value
 * passes the cast unchanged, and any other type throws ClassCastException.
 */
package com.zenvato.al_huda_live.recordings;

import android.arch.lifecycle.Observer;

import com.zenvato.al_huda_live.common.model.MediaItem;

final class SessionObserver implements Observer {
    private final RecordingsActivity activity;

    private SessionObserver(RecordingsActivity activity) {
        this.activity = activity;
    }

    public static Observer create(RecordingsActivity activity) {
        return new SessionObserver(activity);
    }

    @Override
    public void onChanged(Object o) {
        activity.onSessionChanged((MediaItem) o);
    }
}
