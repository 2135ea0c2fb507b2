package com.zenvato.al_huda_live.common.repository;

import com.zenvato.al_huda_live.common.data.SocketClient;
import com.zenvato.al_huda_live.common.model.socket.NotificationStatus;
import com.zenvato.al_huda_live.common.model.socket.PresentationStatus;

import io.reactivex.Flowable;

/**
 * Every call creates its own SocketClient, so two streams never share a client.
 */
public class StreamProvider {

    public Flowable<NotificationStatus> getPrimaryStream(String URL, String apiKey) {
        SocketClient socketClient = new SocketClient(URL, apiKey);
        return socketClient.messageEvents;
    }

    /**
     * Returns sessionEvents, whereas the primary stream returns messageEvents.
     */
    public Flowable<PresentationStatus> getSecondaryStream(String URL, String apiKey) {
        SocketClient socketClient = new SocketClient(URL, apiKey);
        return socketClient.sessionEvents;
    }
}
