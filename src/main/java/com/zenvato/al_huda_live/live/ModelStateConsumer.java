package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.r;

import com.zenvato.al_huda_live.api.model.token.TokenResponse;

import d.b.d.e_2;

/**
 * Hands each TokenResponse to the registry as it is; nothing is copied or filtered.
 */
final class ModelStateConsumer implements e_2<TokenResponse> {

    private final r registry;

    private ModelStateConsumer(r registry) {
        this.registry = registry;
    }

    public static e_2<TokenResponse> create(r registry) {
        return new ModelStateConsumer(registry);
    }

    @Override
    public void accept(TokenResponse presentationData) {
        registry.a(presentationData);
    }
}
