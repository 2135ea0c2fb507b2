/*
 * Forwards each observed value, cast to PlaylistInfo, to RecordingsActivity.onRecordingChanged. A
 * null value passes the cast and arrives as null, while any other type throws ClassCastException.
 */
package com.zenvato.al_huda_live.recordings;

import android.arch.lifecycle.Observer;

import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistInfo;

final class RecordingLoadedObserver implements Observer {
    private final RecordingsActivity activity;

    private RecordingLoadedObserver(RecordingsActivity activity) {
        this.activity = activity;
    }

    public static Observer create(RecordingsActivity activity) {
        return new RecordingLoadedObserver(activity);
    }

    @Override
    public void onChanged(Object o) {
        activity.onRecordingChanged((PlaylistInfo) o);
    }
}
