package com.zenvato.al_huda_live.live;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zenvato.al_huda_live.common.model.player.PlaybackState;

/**
 * This class binds one activity for the observer's whole lifetime.
 */
final class PlayerStateObserver implements android.arch.lifecycle.s<PlaybackState> {
    private final LiveActivity activity;

    private PlayerStateObserver(@NonNull LiveActivity activity) {
        this.activity = activity;
    }

    public static android.arch.lifecycle.s<PlaybackState> create(@NonNull LiveActivity activity) {
        return new PlayerStateObserver(activity);
    }

    /**
     * Every state, including null, goes straight to LiveActivity.handlePlayerState.
     */
    @Override
    public void a(@Nullable PlaybackState state) {
        LiveActivity.handlePlayerState(activity, state);
    }
}
