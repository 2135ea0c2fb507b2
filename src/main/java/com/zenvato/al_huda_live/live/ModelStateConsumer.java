package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.MutableLiveData;

import com.zenvato.al_huda_live.api.model.token.TokenResponse;

import io.reactivex.functions.Consumer;

/**
 * Hands each TokenResponse to the liveData as it is; nothing is copied or filtered.
 */
final class ModelStateConsumer implements Consumer<TokenResponse> {

    private final MutableLiveData liveData;

    private ModelStateConsumer(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public static Consumer<TokenResponse> create(MutableLiveData liveData) {
        return new ModelStateConsumer(liveData);
    }

    @Override
    public void accept(TokenResponse token) {
        liveData.postValue(token);
    }
}
