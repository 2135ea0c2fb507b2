package com.zenvato.al_huda_live.live;

import d.b.d.e_2;

/**
 * Detail-load errors go to onErrorLoadingDetails; exceptions from it propagate out of accept.
 */
final class LoadErrorConsumer implements e_2<Throwable> {

    private final LiveViewModel model;

    private LoadErrorConsumer(LiveViewModel model) {
        this.model = model;
    }

    public static e_2<Throwable> create(LiveViewModel model) {
        return new LoadErrorConsumer(model);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        model.onErrorLoadingDetails(error);
    }
}
