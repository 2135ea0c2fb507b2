package com.zenvato.al_huda_live.recordings;

import com.zenvato.al_huda_live.common.model.MediaItem;

/**
 * Captures item at creation. Whenever run() is called, it passes that same instance to
 * selectRow.
 */
final class SelectRowRunnable implements Runnable {
    private final RecordingsActivity activity;
    private final MediaItem item;

    private SelectRowRunnable(RecordingsActivity activity, MediaItem item) {
        this.activity = activity;
        this.item = item;
    }

    public static Runnable create(RecordingsActivity activity, MediaItem item) {
        return new SelectRowRunnable(activity, item);
    }

    @Override
    public void run() {
        activity.selectRow(item);
    }
}
