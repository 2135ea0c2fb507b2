package com.zenvato.al_huda_live.live;

import d.b.d.e_2;

/**
 * List-load errors go to onErrorLoadingList; exceptions from it propagate out of accept.
 */
final class ModelLoadErrorConsumer implements e_2<Throwable> {

    private final LiveViewModel model;

    private ModelLoadErrorConsumer(LiveViewModel model) {
        this.model = model;
    }

    public static e_2<Throwable> create(LiveViewModel model) {
        return new ModelLoadErrorConsumer(model);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        model.onErrorLoadingList(error);
    }
}
