package com.zenvato.al_huda_live.live;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds one indicator at creation; each emitted d.b.b.b_2 is passed with it to the static
 * showHideIndicator.
 */
final class IndicatorVisibilityConsumer implements d.b.d.e_2 {
    private final AVLoadingIndicatorView indicator;

    private IndicatorVisibilityConsumer(AVLoadingIndicatorView indicator) {
        this.indicator = indicator;
    }

    public static d.b.d.e_2 create(AVLoadingIndicatorView indicator) {
        return new IndicatorVisibilityConsumer(indicator);
    }

    @Override
    public void accept(Object loading) throws Exception {
        LiveViewModel.showHideIndicator(indicator, (d.b.b.b_2) loading);
    }
}
