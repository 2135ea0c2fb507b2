/*
 * Handles each NotificationStatus the job receives: logs its type, releases the finish latch on
 * Unauthorized, and passes the first argument of a Message to showNotification as a string.
 */
package com.zenvato.al_huda_live.job;

import com.zenvato.al_huda_live.common.model.socket.NotificationStatus;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class MessageConsumer implements Consumer {

    private final SocketNotificationJob job;

    private MessageConsumer(SocketNotificationJob job) {
        this.job = job;
    }

    public static Consumer forJob(SocketNotificationJob job) {
        return new MessageConsumer(job);
    }

    @Override
    public void accept(Object rawValue) throws Exception {
        NotificationStatus value = (NotificationStatus) rawValue;
        Timber.i(value.getStatus().name());
        if(value.getStatus() == NotificationStatus.NotificationType.Unauthorized){
            job.finishLatch.countDown();
        } else if (value.getStatus() == NotificationStatus.NotificationType.Message) {
            // A Message without arguments is skipped; an exception thrown by showNotification
            // reaches the stream's error handler under RxJava's rules.
            if(value.getArgs().length > 0){
                job.showNotification(value.getArgs()[0].toString());
            }
        }
    }
}
