package com.zenvato.al_huda_live.live;

import d.b.d.e_2;

/**
 * Unlike the other Throwable consumers, this one routes errors to onErrorLoadingStatus.
 */
final class ModelThrowableConsumer implements e_2<Throwable> {

    private final LiveViewModel model;

    private ModelThrowableConsumer(LiveViewModel model) {
        this.model = model;
    }

    public static e_2<Throwable> create(LiveViewModel model) {
        return new ModelThrowableConsumer(model);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        model.onErrorLoadingStatus(error);
    }
}
