/*
 * Adapts a MutableLiveData into an RxJava Consumer, so that each emitted Bitmap is posted to the
 * LiveData captured once by create.
 */
package com.zenvato.al_huda_live.live;

import android.graphics.Bitmap;
import android.arch.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;

final class BitmapLiveDataSetter implements Consumer {
    private final MutableLiveData liveData;

    private BitmapLiveDataSetter(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public static Consumer create(MutableLiveData liveData) {
        return new BitmapLiveDataSetter(liveData);
    }

    @Override
    public void accept(Object bitmap) {
        // postValue lets accept run on any thread. Any value that is not a Bitmap throws
        // ClassCastException at the cast.
        liveData.postValue((Bitmap) bitmap);
    }
}
