/*
 * Releases SocketNotificationJob's finish latch; the job posts it with a five-minute delay to
 * bound how long onRunJob waits.
 */
package com.zenvato.al_huda_live.job;

final class CountDownRunnable implements Runnable {

    private final SocketNotificationJob job;

    private CountDownRunnable(SocketNotificationJob job) {
        this.job = job;
    }

    public static Runnable forJob(SocketNotificationJob job) {
        return new CountDownRunnable(job);
    }

    @Override
    public void run() {
        job.finishLatch.countDown();
    }
}
