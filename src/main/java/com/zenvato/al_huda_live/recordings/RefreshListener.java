/*
 * Turns a SwipeRefreshLayout pull-to-refresh gesture into a call to RecordingsActivity.onRefresh.
 * The activity is fixed at creation and held by a strong reference while the listener is
 * registered.
 */
package com.zenvato.al_huda_live.recordings;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final RecordingsActivity activity;

    private RefreshListener(RecordingsActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(RecordingsActivity activity) {
        return new RefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.onRefresh();
    }
}
