/*
 * Hands every Bitmap change, null included, to LiveActivity.showThumbnail with the activity
 * captured when create built the observer.
 */
package com.zenvato.al_huda_live.live;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.arch.lifecycle.Observer;

final class ThumbnailObserver implements Observer<Bitmap> {
    private final LiveActivity activity;

    private ThumbnailObserver(@NonNull LiveActivity activity) {
        this.activity = activity;
    }

    public static Observer<Bitmap> create(@NonNull LiveActivity activity) {
        return new ThumbnailObserver(activity);
    }

    @Override
    public void onChanged(@Nullable Bitmap bitmap) {
        LiveActivity.showThumbnail(activity, bitmap);
    }
}
