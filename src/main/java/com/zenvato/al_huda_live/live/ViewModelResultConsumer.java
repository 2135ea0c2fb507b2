package com.zenvato.al_huda_live.live;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class ViewModelResultConsumer implements Consumer {
    private final LiveViewModel viewModel;

    private ViewModelResultConsumer(LiveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(LiveViewModel viewModel) {
        return new ViewModelResultConsumer(viewModel);
    }

    @Override
    public void accept(Object disposable) throws Exception {
        // Each value must be a Disposable or the cast throws; it goes to the captured view model.
        viewModel.onLoadingStarted((Disposable) disposable);
    }
}
