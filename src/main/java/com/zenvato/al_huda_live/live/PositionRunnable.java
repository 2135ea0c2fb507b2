/*
 * Captures an activity and an item position when created, and when run asks the activity to scroll
 * to that event.
 */
package com.zenvato.al_huda_live.live;

final class PositionRunnable implements Runnable {

    private final LiveActivity activity;
    /**
     * Fixed at creation, so a runnable posted before the list changes still scrolls to the old
     * index.
     */
    private final int position;

    private PositionRunnable(LiveActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static Runnable create(LiveActivity activity, int position) {
        return new PositionRunnable(activity, position);
    }

    @Override
    public void run() {
        activity.scrollToEvent(position);
    }
}
