package com.zenvato.al_huda_live.live;

import android.view.View;
import android.widget.ViewSwitcher;

/**
 * ViewSwitcher calls makeView once per child, so activity.makeView must return a new view on each
 * call.
 */
final class PlayerViewFactory implements ViewSwitcher.ViewFactory {

    private final LiveActivity activity;

    private PlayerViewFactory(LiveActivity activity) {
        this.activity = activity;
    }

    public static ViewSwitcher.ViewFactory create(LiveActivity activity) {
        return new PlayerViewFactory(activity);
    }

    @Override
    public View makeView() {
        return activity.makeView();
    }
}
