/*
 * Passes every PresentationStatus change, including null, to LiveActivity.handlePresentation along
 * with the activity captured at creation; instances can only be made through create.
 */
package com.zenvato.al_huda_live.live;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zenvato.al_huda_live.common.model.socket.PresentationStatus;
import android.arch.lifecycle.Observer;

final class PresentationObserver implements Observer<PresentationStatus> {
    private final LiveActivity activity;

    private PresentationObserver(@NonNull LiveActivity activity) {
        this.activity = activity;
    }

    public static Observer<PresentationStatus> create(@NonNull LiveActivity activity) {
        return new PresentationObserver(activity);
    }

    @Override
    public void onChanged(@Nullable PresentationStatus status) {
        LiveActivity.handlePresentation(activity, status);
    }
}
