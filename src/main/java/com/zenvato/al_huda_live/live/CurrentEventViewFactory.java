package com.zenvato.al_huda_live.live;

import android.view.View;
import android.widget.ViewSwitcher;

/**
 * ViewSwitcher calls makeView once per child, so activity.makeCurrentEventView must return a new
 * view on each call.
 */
final class CurrentEventViewFactory implements ViewSwitcher.ViewFactory {

    private final LiveActivity activity;

    private CurrentEventViewFactory(LiveActivity activity) {
        this.activity = activity;
    }

    public static ViewSwitcher.ViewFactory create(LiveActivity activity) {
        return new CurrentEventViewFactory(activity);
    }

    @Override
    public View makeView() {
        return activity.makeCurrentEventView();
    }
}
