/*
 * RxJava error callback bound by create to a view model; each throwable is reported as a failure
 * loading details.
 */
package com.zenvato.al_huda_live.live;

import io.reactivex.functions.Consumer;

final class LoadErrorConsumer implements Consumer<Throwable> {

    /**
     * The view model's error consumers differ only in which onErrorLoading method they call.
     */
    private final LiveViewModel model;

    private LoadErrorConsumer(LiveViewModel model) {
        this.model = model;
    }

    public static Consumer<Throwable> create(LiveViewModel model) {
        return new LoadErrorConsumer(model);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        model.onErrorLoadingDetails(error);
    }
}
