package com.zenvato.al_huda_live.live;

import android.view.View;
import android.widget.ViewSwitcher;

/**
 * Like CurrentEventViewFactory, makeSlideView must return a new view on every call, not a shared one.
 */
final class SlideViewFactory implements ViewSwitcher.ViewFactory {

    private final LiveActivity activity;

    private SlideViewFactory(LiveActivity activity) {
        this.activity = activity;
    }

    public static ViewSwitcher.ViewFactory create(LiveActivity activity) {
        return new SlideViewFactory(activity);
    }

    @Override
    public View makeView() {
        return activity.makeSlideView();
    }
}
