package com.zenvato.al_huda_live.recordings;

import android.arch.lifecycle.Observer;

import com.zenvato.al_huda_live.common.model.MediaItem;

/**
 * Forwards each value to onSelectionChanged as a MediaItem. Other types fail the cast with
 * ClassCastException.
 */
final class SelectionObserver implements Observer {
    private final RecordingsActivity activity;

    private SelectionObserver(RecordingsActivity activity) {
        this.activity = activity;
    }

    public static Observer create(RecordingsActivity activity) {
        return new SelectionObserver(activity);
    }

    @Override
    public void onChanged(Object o) {
        activity.onSelectionChanged((MediaItem) o);
    }
}
