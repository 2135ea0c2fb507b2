package com.zenvato.al_huda_live.live;

import android.content.DialogInterface;

/**
 * Sends exit clicks to the activity, keeping a strong reference to it while the dialog holds this
 * listener.
 */
final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    private final LiveActivity activity;

    private ExitDialogClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(LiveActivity activity) {
        return new ExitDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.exitClick(dialog, which);
    }
}
