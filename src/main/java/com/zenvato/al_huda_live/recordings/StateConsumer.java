package com.zenvato.al_huda_live.recordings;

import android.arch.lifecycle.r;

import com.zenvato.al_huda_live.common.model.player.PlaybackState;

import d.b.d.e_2;

/**
 * Writes each emitted PlaybackState into the holder given at creation. Other types throw
 * ClassCastException.
 */
final class StateConsumer implements e_2 {
    private final r liveData;

    private StateConsumer(r liveData) {
        this.liveData = liveData;
    }

    public static e_2 create(r liveData) {
        return new StateConsumer(liveData);
    }

    @Override
    public void accept(Object o) {
        liveData.a((PlaybackState) o);
    }
}
