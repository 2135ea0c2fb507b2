/*
 * Observes a LiveData of raw List values and hands each change to the activity's List overload of
 * onLoaded.
 */
package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.Observer;

import java.util.List;

final class ListObserver implements Observer<List> {

    private final LiveActivity activity;

    private ListObserver(LiveActivity activity) {
        this.activity = activity;
    }

    public static Observer<List> create(LiveActivity activity) {
        return new ListObserver(activity);
    }

    @Override
    public void onChanged(List lectures) {
        // LiveData delivers observer callbacks on the main thread, so onLoaded runs there.
        activity.onLoaded(lectures);
    }
}
