package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.r;

import com.zenvato.al_huda_live.common.model.Event;

import d.b.d.e_2;

/**
 * Hands each Event to the registry unchanged; null values are not filtered here.
 */
final class StateConsumer implements e_2<Event> {

    private final r registry;

    private StateConsumer(r registry) {
        this.registry = registry;
    }

    public static e_2<Event> create(r registry) {
        return new StateConsumer(registry);
    }

    @Override
    public void accept(Event statusData) {
        registry.a(statusData);
    }
}
