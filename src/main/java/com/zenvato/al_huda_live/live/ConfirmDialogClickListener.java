/*
 * Routes a dialog button click to confirmClick on the activity passed to create, forwarding both
 * the dialog and the which code.
 */
package com.zenvato.al_huda_live.live;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    private final LiveActivity activity;

    private ConfirmDialogClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(LiveActivity activity) {
        return new ConfirmDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button wired to this listener reaches the same confirmClick, so the which value is
        // the only way to tell buttons apart.
        activity.confirmClick(dialog, which);
    }
}
