/*
 * Posts each PlaybackState emitted by the player subscription into the LiveData given at creation.
 * postValue lets it run off the main thread, and if several values arrive before dispatch,
 * observers see only the latest.
 */
package com.zenvato.al_huda_live.recordings;

import android.arch.lifecycle.MutableLiveData;

import com.zenvato.al_huda_live.common.model.player.PlaybackState;

import io.reactivex.functions.Consumer;

final class StateConsumer implements Consumer {
    private final MutableLiveData liveData;

    private StateConsumer(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public static Consumer create(MutableLiveData liveData) {
        return new StateConsumer(liveData);
    }

    @Override
    public void accept(Object o) {
        liveData.postValue((PlaybackState) o);
    }
}
