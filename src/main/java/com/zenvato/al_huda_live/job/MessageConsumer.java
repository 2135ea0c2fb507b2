package com.zenvato.al_huda_live.job;

import com.zenvato.al_huda_live.common.model.socket.NotificationStatus;

import timber.log.Timber;

final class MessageConsumer implements d.b.d.e_2 {

    private final SocketNotificationJob job;

    private MessageConsumer(SocketNotificationJob job) {
        this.job = job;
    }

    public static d.b.d.e_2 forJob(SocketNotificationJob job) {
        return new MessageConsumer(job);
    }

    @Override
    public void accept(Object rawValue) throws Exception {
        NotificationStatus value = (NotificationStatus) rawValue;
        Timber.i(value.getStatus().name());
        if(value.getStatus() == NotificationStatus.NotificationType.Unauthorized){
            job.finishLatch.countDown();
        } else if (value.getStatus() == NotificationStatus.NotificationType.Message) {
            if(value.getArgs().length > 0){
                job.showNotification(value.getArgs()[0].toString());
            }
        }
    }
}
