package com.zenvato.al_huda_live.live;

import android.graphics.Bitmap;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Each emitted value must be a Bitmap; the cast also selects the Bitmap overload of
 * showHideIndicator.
 */
final class IndicatorBitmapConsumer implements d.b.d.e_2 {
    private final AVLoadingIndicatorView indicator;

    private IndicatorBitmapConsumer(AVLoadingIndicatorView indicator) {
        this.indicator = indicator;
    }

    public static d.b.d.e_2 create(AVLoadingIndicatorView indicator) {
        return new IndicatorBitmapConsumer(indicator);
    }

    @Override
    public void accept(Object bitmap) throws Exception {
        LiveViewModel.showHideIndicator(indicator, (Bitmap) bitmap);
    }
}
