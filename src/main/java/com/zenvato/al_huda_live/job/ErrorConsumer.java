/*
 * Error handler for the notification stream: logs the throwable, sets the job's failed flag and
 * releases its finish latch, so onRunJob stops waiting and returns FAILURE.
 */
package com.zenvato.al_huda_live.job;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {

    private final SocketNotificationJob job;

    private ErrorConsumer(SocketNotificationJob job) {
        this.job = job;
    }

    public static Consumer forJob(SocketNotificationJob job) {
        return new ErrorConsumer(job);
    }

    @Override
    public void accept(Object rawValue) throws Exception {
        Throwable value = (Throwable) rawValue;
        Timber.e(value);
        job.failed = true;
        job.finishLatch.countDown();
    }
}
