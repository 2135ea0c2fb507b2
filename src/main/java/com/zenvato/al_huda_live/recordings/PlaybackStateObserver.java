/*
 * Lets RecordingsActivity observe LiveData of playback state: each onChanged passes the value to
 * the activity's onPlaybackChanged.
 */
package com.zenvato.al_huda_live.recordings;

import android.arch.lifecycle.Observer;

import com.zenvato.al_huda_live.common.model.player.PlaybackState;

/**
 * Forwards PlaybackState values to onPlaybackChanged. A value of another
 * type throws ClassCastException.
 */
final class PlaybackStateObserver implements Observer {
    /**
     * A strong reference, so the activity stays reachable for as long as the LiveData keeps this
     * observer registered.
     */
    private final RecordingsActivity activity;

    private PlaybackStateObserver(RecordingsActivity activity) {
        this.activity = activity;
    }

    public static Observer create(RecordingsActivity activity) {
        return new PlaybackStateObserver(activity);
    }

    @Override
    public void onChanged(Object o) {
        activity.onPlaybackChanged((PlaybackState) o);
    }
}
