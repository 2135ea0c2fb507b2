package com.zenvato.al_huda_live.live;

import com.zenvato.al_huda_live.common.model.socket.PresentationStatus;

final class LiveDataSetter implements d.b.d.e_2 {
    private final android.arch.lifecycle.r liveData;

    private LiveDataSetter(android.arch.lifecycle.r liveData) {
        this.liveData = liveData;
    }

    public static d.b.d.e_2 create(android.arch.lifecycle.r liveData) {
        return new LiveDataSetter(liveData);
    }

    @Override
    public void accept(Object liveItem) {
        // Despite the parameter name, the value must be a PresentationStatus; any other type
        // throws ClassCastException.
        liveData.a((PresentationStatus) liveItem);
    }
}
