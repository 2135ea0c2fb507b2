package com.zenvato.al_huda_live.live;

import com.zenvato.al_huda_live.common.model.player.PlaybackState;

final class EventLiveDataSetter implements d.b.d.e_2 {
    private final android.arch.lifecycle.r liveData;

    private EventLiveDataSetter(android.arch.lifecycle.r liveData) {
        this.liveData = liveData;
    }

    public static d.b.d.e_2 create(android.arch.lifecycle.r liveData) {
        return new EventLiveDataSetter(liveData);
    }

    @Override
    public void accept(Object state) {
        // Despite the class name, each value must be a PlaybackState; other types throw
        // ClassCastException.
        liveData.a((PlaybackState) state);
    }
}
