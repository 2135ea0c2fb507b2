package com.zenvato.al_huda_live.live;

import android.content.DialogInterface;

/**
 * Sends RETRY clicks that reload the data to the activity, keeping a strong reference to it while the dialog holds this
 * listener.
 */
final class ReloadRetryClickListener implements DialogInterface.OnClickListener {

    private final LiveActivity activity;

    private ReloadRetryClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(LiveActivity activity) {
        return new ReloadRetryClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retryLoadClick(dialog, which);
    }
}
