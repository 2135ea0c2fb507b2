package com.zenvato.al_huda_live.live;

import com.zenvato.al_huda_live.common.model.player.PlaybackState;
import android.arch.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;

final class EventLiveDataSetter implements Consumer {
    private final MutableLiveData liveData;

    private EventLiveDataSetter(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public static Consumer create(MutableLiveData liveData) {
        return new EventLiveDataSetter(liveData);
    }

    @Override
    public void accept(Object state) {
        // Despite the class name, each value must be a PlaybackState; other types throw
        // ClassCastException.
        liveData.postValue((PlaybackState) state);
    }
}
