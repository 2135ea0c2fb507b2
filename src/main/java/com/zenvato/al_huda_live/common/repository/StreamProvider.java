package com.zenvato.al_huda_live.common.repository;

import com.zenvato.al_huda_live.common.data.SocketClient;
import com.zenvato.al_huda_live.common.model.socket.NotificationStatus;
import com.zenvato.al_huda_live.common.model.socket.PresentationStatus;

import d.b.f_2;

/**
 * Every call creates its own SocketClient, so two streams never share a client.
 */
public class StreamProvider {

    public f_2<NotificationStatus> getPrimaryStream(String URL, String apiKey) {
        SocketClient socketClient = new SocketClient(URL, apiKey);
        return socketClient.messageEvents;
    }

    /**
     * Returns sessionEvents, whereas the primary stream returns messageEvents.
     */
    public f_2<PresentationStatus> getSecondaryStream(String URL, String apiKey) {
        SocketClient socketClient = new SocketClient(URL, apiKey);
        return socketClient.sessionEvents;
    }
}
