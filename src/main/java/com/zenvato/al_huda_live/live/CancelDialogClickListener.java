package com.zenvato.al_huda_live.live;

import android.content.DialogInterface;

/**
 * Sends cancel clicks to the activity; the dialog and button index pass through unchanged.
 */
final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    private final LiveActivity activity;

    private CancelDialogClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(LiveActivity activity) {
        return new CancelDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelClick(dialog, which);
    }
}
