package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.r;

import com.zenvato.al_huda_live.data.source.model.Presentation;

import d.b.d.e_2;

/**
 * Hands each Presentation to the registry as it is; nothing is copied or filtered.
 */
final class ModelStateConsumer implements e_2<Presentation> {

    private final r registry;

    private ModelStateConsumer(r registry) {
        this.registry = registry;
    }

    public static e_2<Presentation> create(r registry) {
        return new ModelStateConsumer(registry);
    }

    @Override
    public void accept(Presentation presentationData) {
        registry.a(presentationData);
    }
}
