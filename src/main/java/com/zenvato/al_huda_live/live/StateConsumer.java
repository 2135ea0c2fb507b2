package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.MutableLiveData;

import com.zenvato.al_huda_live.common.model.Event;

import io.reactivex.functions.Consumer;

/**
 * Hands each Event to the liveData unchanged; null values are not filtered here.
 */
final class StateConsumer implements Consumer<Event> {

    private final MutableLiveData liveData;

    private StateConsumer(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public static Consumer<Event> create(MutableLiveData liveData) {
        return new StateConsumer(liveData);
    }

    @Override
    public void accept(Event event) {
        liveData.postValue(event);
    }
}
