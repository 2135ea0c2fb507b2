package com.zenvato.al_huda_live.live;

import com.wang.avi.AVLoadingIndicatorView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Binds one indicator at creation; each emitted Disposable is passed with it to the static
 * showIndicator.
 */
final class IndicatorVisibilityConsumer implements Consumer {
    private final AVLoadingIndicatorView indicator;

    private IndicatorVisibilityConsumer(AVLoadingIndicatorView indicator) {
        this.indicator = indicator;
    }

    public static Consumer create(AVLoadingIndicatorView indicator) {
        return new IndicatorVisibilityConsumer(indicator);
    }

    @Override
    public void accept(Object disposable) throws Exception {
        LiveViewModel.showIndicator(indicator, (Disposable) disposable);
    }
}
