package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.MutableLiveData;

import com.zenvato.al_huda_live.api.model.token.TokenResponse;

import io.reactivex.functions.Consumer;

/**
 * Hands each TokenResponse to the registry as it is; nothing is copied or filtered.
 */
final class ModelStateConsumer implements Consumer<TokenResponse> {

    private final MutableLiveData registry;

    private ModelStateConsumer(MutableLiveData registry) {
        this.registry = registry;
    }

    public static Consumer<TokenResponse> create(MutableLiveData registry) {
        return new ModelStateConsumer(registry);
    }

    @Override
    public void accept(TokenResponse presentationData) {
        registry.postValue(presentationData);
    }
}
