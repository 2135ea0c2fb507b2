/*
 * Function adapter that casts each item to SocketEvent and delegates to
 * SocketClient.transformEvent with the captured owner; an item that is not a SocketEvent fails
 * with ClassCastException.
 */
package com.zenvato.al_huda_live.common.data;

import com.zenvato.al_huda_live.common.model.socket.SocketEvent;

import io.reactivex.functions.Function;

final class SocketEventTransformer implements Function {
    private final SocketClient owner;

    private SocketEventTransformer(SocketClient owner) {
        this.owner = owner;
    }

    public static Function create(SocketClient owner) {
        return new SocketEventTransformer(owner);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return SocketClient.transformEvent(owner, (SocketEvent) o);
    }
}
