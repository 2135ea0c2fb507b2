/*
 * Stateless Boolean observer that forwards each change to the static LiveActivity.logOnline;
 * getInstance hands out one shared instance.
 */
package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.Observer;

final class FlagObserver implements Observer<Boolean> {

    private static final FlagObserver INSTANCE = new FlagObserver();

    private FlagObserver() {
    }

    public static Observer<Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public void onChanged(Boolean online) {
        LiveActivity.logOnline(online);
    }
}
