/*
 * Provides an RxJava error Consumer that passes each throwable to onErrorSaving on the view model
 * captured by create.
 */
package com.zenvato.al_huda_live.live;

import io.reactivex.functions.Consumer;

final class ViewModelErrorConsumer implements Consumer {
    private final LiveViewModel viewModel;

    private ViewModelErrorConsumer(LiveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(LiveViewModel viewModel) {
        return new ViewModelErrorConsumer(viewModel);
    }

    @Override
    public void accept(Object error) throws Exception {
        // A value that is not a Throwable throws ClassCastException at the cast.
        viewModel.onErrorSaving((Throwable) error);
    }
}
