/*
 * Provides an RxJava Action bound to one LiveViewModel, which calls that view model's onSaved each
 * time it runs.
 */
package com.zenvato.al_huda_live.live;

import io.reactivex.functions.Action;

final class ViewModelAction implements Action {
    private final LiveViewModel viewModel;

    private ViewModelAction(LiveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action create(LiveViewModel viewModel) {
        return new ViewModelAction(viewModel);
    }

    @Override
    public void run() throws Exception {
        viewModel.onSaved();
    }
}
