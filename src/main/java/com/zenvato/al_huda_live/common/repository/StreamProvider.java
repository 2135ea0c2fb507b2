/*
 * Opens a SocketClient for a room and token and returns one of its Flowables. Each call builds a
 * separate SocketClient, so the notification and presentation streams share no client instance.
 */
package com.zenvato.al_huda_live.common.repository;

import com.zenvato.al_huda_live.common.data.SocketClient;
import com.zenvato.al_huda_live.common.model.socket.NotificationStatus;
import com.zenvato.al_huda_live.common.model.socket.PresentationStatus;

import io.reactivex.Flowable;

public class StreamProvider {

    public Flowable<NotificationStatus> getNotificationStream(String room, String token) {
        SocketClient socketClient = new SocketClient(room, token);
        return socketClient.messageEvents;
    }

    /**
     * Returns sessionEvents, whereas the notification stream returns messageEvents.
     */
    public Flowable<PresentationStatus> getPresentationStream(String room, String token) {
        SocketClient socketClient = new SocketClient(room, token);
        return socketClient.sessionEvents;
    }
}
