/*
 * RxJava success callback bound by create to a view model; each emitted raw List of lectures is
 * passed to onListLoaded.
 */
package com.zenvato.al_huda_live.live;

import io.reactivex.functions.Consumer;

import java.util.List;

final class ModelListConsumer implements Consumer<List> {

    private final LiveViewModel model;

    private ModelListConsumer(LiveViewModel model) {
        this.model = model;
    }

    public static Consumer<List> create(LiveViewModel model) {
        return new ModelListConsumer(model);
    }

    @Override
    public void accept(List lectures) throws Exception {
        // Failures loading the list arrive separately, through ModelLoadErrorConsumer and
        // onErrorLoadingList.
        model.onListLoaded(lectures);
    }
}
