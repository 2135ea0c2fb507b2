package com.zenvato.al_huda_live.job;

import timber.log.Timber;

final class ErrorConsumer implements d.b.d.e_2 {

    private final SocketNotificationJob job;

    private ErrorConsumer(SocketNotificationJob job) {
        this.job = job;
    }

    public static d.b.d.e_2 forJob(SocketNotificationJob job) {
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
