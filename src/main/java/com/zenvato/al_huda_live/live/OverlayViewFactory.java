package com.zenvato.al_huda_live.live;

import android.view.View;
import android.widget.ViewSwitcher;

/**
 * Like PlayerViewFactory, makeOverlayView must return a new view on every call, not a shared one.
 */
final class OverlayViewFactory implements ViewSwitcher.ViewFactory {

    private final LiveActivity activity;

    private OverlayViewFactory(LiveActivity activity) {
        this.activity = activity;
    }

    public static ViewSwitcher.ViewFactory create(LiveActivity activity) {
        return new OverlayViewFactory(activity);
    }

    @Override
    public View makeView() {
        return activity.makeOverlayView();
    }
}
