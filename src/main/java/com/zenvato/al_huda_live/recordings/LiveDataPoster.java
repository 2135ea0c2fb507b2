package com.zenvato.al_huda_live.recordings;

import android.arch.lifecycle.r;

import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistInfo;

import d.b.d.e_2;

/**
 * Stores each emitted PlaylistInfo into the holder given at creation through a(). Other types
 * throw ClassCastException.
 */
final class LiveDataPoster implements e_2 {
    private final r liveData;

    private LiveDataPoster(r liveData) {
        this.liveData = liveData;
    }

    public static e_2 create(r liveData) {
        return new LiveDataPoster(liveData);
    }

    @Override
    public void accept(Object o) {
        liveData.a((PlaylistInfo) o);
    }
}
