/*
 * RxJava error callback bound by create to a view model; each throwable is reported as a failure
 * loading the list.
 */
package com.zenvato.al_huda_live.live;

import io.reactivex.functions.Consumer;

final class ModelLoadErrorConsumer implements Consumer<Throwable> {

    private final LiveViewModel model;

    private ModelLoadErrorConsumer(LiveViewModel model) {
        this.model = model;
    }

    public static Consumer<Throwable> create(LiveViewModel model) {
        return new ModelLoadErrorConsumer(model);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        // Successful list results take the other route, through ModelListConsumer to onListLoaded.
        model.onErrorLoadingList(error);
    }
}
