/*
 * RxJava error callback bound by create to a view model; each throwable is reported as a failure
 * loading the status.
 */
package com.zenvato.al_huda_live.live;

import io.reactivex.functions.Consumer;

final class ModelThrowableConsumer implements Consumer<Throwable> {

    private final LiveViewModel model;

    private ModelThrowableConsumer(LiveViewModel model) {
        this.model = model;
    }

    public static Consumer<Throwable> create(LiveViewModel model) {
        return new ModelThrowableConsumer(model);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        // The player, list and details failures go to their own consumers, not through this one.
        model.onErrorLoadingStatus(error);
    }
}
