/*
 * RxJava error callback bound by create to a view model; each throwable is reported as a failure
 * loading the player.
 */
package com.zenvato.al_huda_live.live;

import io.reactivex.functions.Consumer;

final class ModelErrorConsumer implements Consumer<Throwable> {

    private final LiveViewModel model;

    private ModelErrorConsumer(LiveViewModel model) {
        this.model = model;
    }

    public static Consumer<Throwable> create(LiveViewModel model) {
        return new ModelErrorConsumer(model);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        // Sibling consumers route errors to the details, list and status handlers instead.
        model.onErrorLoadingPlayer(error);
    }
}
