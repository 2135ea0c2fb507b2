package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.r;

import d.b.d.e_2;

/**
 * Passes each flag to the registry unchanged, with null included.
 */
final class BooleanConsumer implements e_2<Boolean> {

    private final r registry;

    private BooleanConsumer(r registry) {
        this.registry = registry;
    }

    public static e_2<Boolean> create(r registry) {
        return new BooleanConsumer(registry);
    }

    @Override
    public void accept(Boolean isValid) {
        registry.a(isValid);
    }
}
