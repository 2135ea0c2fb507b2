/*
 * Provides an RxJava error Consumer that holds a view model and a loading indicator. For each
 * throwable it calls the view model's onErrorLoadingThumbnail, passing that same indicator along
 * with the error.
 */
package com.zenvato.al_huda_live.live;

import com.wang.avi.AVLoadingIndicatorView;
import io.reactivex.functions.Consumer;

final class ViewModelThrowableConsumer implements Consumer {
    private final LiveViewModel viewModel;
    /**
     * Set once at creation and passed unchanged to every onErrorLoadingThumbnail call.
     */
    private final AVLoadingIndicatorView progressBar;

    private ViewModelThrowableConsumer(LiveViewModel viewModel, AVLoadingIndicatorView progressBar) {
        this.viewModel = viewModel;
        this.progressBar = progressBar;
    }

    /**
     * Build one consumer per indicator, because each consumer always reports errors against the
     * indicator it was created with.
     */
    public static Consumer create(LiveViewModel viewModel, AVLoadingIndicatorView progressBar) {
        return new ViewModelThrowableConsumer(viewModel, progressBar);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // Sends each throwable to onErrorLoadingThumbnail of the captured view model; other types throw
        // ClassCastException.
        viewModel.onErrorLoadingThumbnail((Throwable) throwable, progressBar);
    }
}
