/*
 * Tags each socket made by the wrapped factory with TrafficStats.tagSocket, so the system counts
 * its traffic under the calling thread's stats tag, then returns that same socket.
 */
package com.zenvato.al_huda_live.api;

import android.net.TrafficStats;

import java.io.IOException;
import java.net.Socket;

import javax.net.SocketFactory;

final class TaggingSocketFactory extends HttpClientProvider.DelegatingSocketFactory {

    TaggingSocketFactory(SocketFactory delegate) {
        super(delegate);
    }

    @Override protected Socket configureSocket(Socket socket) throws IOException {
        TrafficStats.tagSocket(socket);
        System.out.println("configured");
        return socket;
    }
}
