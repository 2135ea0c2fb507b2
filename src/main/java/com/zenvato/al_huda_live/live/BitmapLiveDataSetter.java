package com.zenvato.al_huda_live.live;

import android.graphics.Bitmap;

final class BitmapLiveDataSetter implements d.b.d.e_2 {
    private final android.arch.lifecycle.r liveData;

    private BitmapLiveDataSetter(android.arch.lifecycle.r liveData) {
        this.liveData = liveData;
    }

    public static d.b.d.e_2 create(android.arch.lifecycle.r liveData) {
        return new BitmapLiveDataSetter(liveData);
    }

    @Override
    public void accept(Object bitmap) {
        // Each emitted value must be a Bitmap; it is handed to the liveData captured at creation.
        liveData.a((Bitmap) bitmap);
    }
}
