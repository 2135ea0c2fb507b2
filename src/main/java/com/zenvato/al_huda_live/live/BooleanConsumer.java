package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Passes each flag to the registry unchanged, with null included.
 */
final class BooleanConsumer implements Consumer<Boolean> {

    private final MutableLiveData registry;

    private BooleanConsumer(MutableLiveData registry) {
        this.registry = registry;
    }

    public static Consumer<Boolean> create(MutableLiveData registry) {
        return new BooleanConsumer(registry);
    }

    @Override
    public void accept(Boolean isValid) {
        registry.postValue(isValid);
    }
}
