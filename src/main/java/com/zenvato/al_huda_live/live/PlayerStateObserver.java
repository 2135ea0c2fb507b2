/*
 * Forwards every PlaybackState change, including null, to LiveActivity.handlePlayerState together
 * with the activity given to create, which is the only way to build one.
 */
package com.zenvato.al_huda_live.live;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zenvato.al_huda_live.common.model.player.PlaybackState;
import android.arch.lifecycle.Observer;

final class PlayerStateObserver implements Observer<PlaybackState> {
    private final LiveActivity activity;

    private PlayerStateObserver(@NonNull LiveActivity activity) {
        this.activity = activity;
    }

    public static Observer<PlaybackState> create(@NonNull LiveActivity activity) {
        return new PlayerStateObserver(activity);
    }

    @Override
    public void onChanged(@Nullable PlaybackState state) {
        LiveActivity.handlePlayerState(activity, state);
    }
}
