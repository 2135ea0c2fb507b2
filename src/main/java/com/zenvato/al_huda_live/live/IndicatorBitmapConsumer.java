package com.zenvato.al_huda_live.live;

import android.graphics.Bitmap;

import com.wang.avi.AVLoadingIndicatorView;
import io.reactivex.functions.Consumer;

/**
 * Each emitted value must be a Bitmap; it is passed with the indicator to the static
 * hideIndicator.
 */
final class IndicatorBitmapConsumer implements Consumer {
    private final AVLoadingIndicatorView indicator;

    private IndicatorBitmapConsumer(AVLoadingIndicatorView indicator) {
        this.indicator = indicator;
    }

    public static Consumer create(AVLoadingIndicatorView indicator) {
        return new IndicatorBitmapConsumer(indicator);
    }

    @Override
    public void accept(Object bitmap) throws Exception {
        LiveViewModel.hideIndicator(indicator, (Bitmap) bitmap);
    }
}
