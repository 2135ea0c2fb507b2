package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.MutableLiveData;

import com.zenvato.al_huda_live.common.model.Event;

import io.reactivex.functions.Consumer;

/**
 * Hands each Event to the registry unchanged; null values are not filtered here.
 */
final class StateConsumer implements Consumer<Event> {

    private final MutableLiveData registry;

    private StateConsumer(MutableLiveData registry) {
        this.registry = registry;
    }

    public static Consumer<Event> create(MutableLiveData registry) {
        return new StateConsumer(registry);
    }

    @Override
    public void accept(Event statusData) {
        registry.postValue(statusData);
    }
}
