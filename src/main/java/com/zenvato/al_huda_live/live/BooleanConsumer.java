/*
 * Feeds an RxJava Boolean stream into the MutableLiveData supplied through create, posting once
 * for each emitted flag.
 */
package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Passes each flag to the live data unchanged, with null included.
 */
final class BooleanConsumer implements Consumer<Boolean> {

    private final MutableLiveData liveData;

    private BooleanConsumer(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public static Consumer<Boolean> create(MutableLiveData liveData) {
        return new BooleanConsumer(liveData);
    }

    @Override
    public void accept(Boolean online) {
        // postValue allows accept to run off the main thread; several posts made before delivery
        // collapse into the latest one.
        liveData.postValue(online);
    }
}
