/*
 * Adapts a MutableLiveData into an RxJava Consumer. Each emitted PresentationStatus is posted to
 * the LiveData captured by create, and postValue allows delivery from any thread, with observers
 * notified on the main thread.
 */
package com.zenvato.al_huda_live.live;

import com.zenvato.al_huda_live.common.model.socket.PresentationStatus;
import android.arch.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;

final class LiveDataSetter implements Consumer {
    private final MutableLiveData liveData;

    private LiveDataSetter(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public static Consumer create(MutableLiveData liveData) {
        return new LiveDataSetter(liveData);
    }

    @Override
    public void accept(Object status) {
        // The value must be a PresentationStatus; any other type throws ClassCastException.
        liveData.postValue((PresentationStatus) status);
    }
}
