package com.zenvato.al_huda_live.common.data;

import com.zenvato.al_huda_live.common.model.socket.SocketEvent;

import d.b.d.f_2;

/**
 * Adapts SocketClient.mapEvent for use as a stream mapping step.
 */
final class SocketEventMapper implements f_2 {
    private final SocketClient owner;

    private SocketEventMapper(SocketClient owner) {
        this.owner = owner;
    }

    public static f_2 create(SocketClient owner) {
        return new SocketEventMapper(owner);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Input that is not a SocketEvent throws ClassCastException.
        return SocketClient.mapEvent(owner, (SocketEvent) o);
    }
}
