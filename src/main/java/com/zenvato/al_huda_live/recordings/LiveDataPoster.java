package com.zenvato.al_huda_live.recordings;

import android.arch.lifecycle.MutableLiveData;

import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistInfo;

import io.reactivex.functions.Consumer;

/**
 * Stores each emitted PlaylistInfo into the holder given at creation through postValue(). Other types
 * throw ClassCastException.
 */
final class LiveDataPoster implements Consumer {
    private final MutableLiveData liveData;

    private LiveDataPoster(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public static Consumer create(MutableLiveData liveData) {
        return new LiveDataPoster(liveData);
    }

    @Override
    public void accept(Object o) {
        liveData.postValue((PlaylistInfo) o);
    }
}
