package com.zenvato.al_huda_live.live;

import io.reactivex.functions.Consumer;

final class ViewModelFailureConsumer implements Consumer {
    private final LiveViewModel viewModel;

    private ViewModelFailureConsumer(LiveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(LiveViewModel viewModel) {
        return new ViewModelFailureConsumer(viewModel);
    }

    @Override
    public void accept(Object failure) throws Exception {
        // Each throwable goes to onErrorLoadingToken, not onErrorSaving; use this consumer only where that handler
        // is wanted.
        viewModel.onErrorLoadingToken((Throwable) failure);
    }
}
