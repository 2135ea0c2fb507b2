/*
 * Wraps RecordingsActivity.onLoad as a Runnable, so the call can be posted or scheduled and run
 * later by whoever executes it.
 */
package com.zenvato.al_huda_live.recordings;

final class LoadRunnable implements Runnable {
    private final RecordingsActivity activity;

    private LoadRunnable(RecordingsActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(RecordingsActivity activity) {
        return new LoadRunnable(activity);
    }

    @Override
    public void run() {
        activity.onLoad();
    }
}
