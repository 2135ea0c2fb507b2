package com.zenvato.al_huda_live.live;

import android.content.DialogInterface;

/**
 * Sends RETRY clicks that renew the token to the activity; the dialog and button index pass through unchanged.
 */
final class TokenRetryClickListener implements DialogInterface.OnClickListener {

    private final LiveActivity activity;

    private TokenRetryClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(LiveActivity activity) {
        return new TokenRetryClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retryTokenClick(dialog, which);
    }
}
