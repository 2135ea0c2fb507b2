package com.zenvato.al_huda_live.live;

import d.b.d.e_2;

/**
 * Player-load errors go here; anything onErrorLoadingPlayer throws propagates out of accept.
 */
final class ModelErrorConsumer implements e_2<Throwable> {

    private final LiveViewModel model;

    private ModelErrorConsumer(LiveViewModel model) {
        this.model = model;
    }

    public static e_2<Throwable> create(LiveViewModel model) {
        return new ModelErrorConsumer(model);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        model.onErrorLoadingPlayer(error);
    }
}
