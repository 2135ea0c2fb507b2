/*
 * Routes dialog button clicks to the static LiveActivity.dismissClick. The listener holds no
 * state, so one shared instance serves every dialog.
 */
package com.zenvato.al_huda_live.live;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Built when the class loads, so getInstance always returns this same object.
     */
    private static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    private DismissDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LiveActivity.dismissClick(dialog, which);
    }
}
