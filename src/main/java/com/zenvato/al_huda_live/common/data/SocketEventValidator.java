/*
 * Predicate adapter that casts each item to SocketEvent and returns SocketClient.validateEvent's
 * verdict for it, passing the captured owner; an exception thrown here errors the stream.
 */
package com.zenvato.al_huda_live.common.data;

import com.zenvato.al_huda_live.common.model.socket.SocketEvent;

import io.reactivex.functions.Predicate;

final class SocketEventValidator implements Predicate {
    private final SocketClient owner;

    private SocketEventValidator(SocketClient owner) {
        this.owner = owner;
    }

    public static Predicate create(SocketClient owner) {
        return new SocketEventValidator(owner);
    }

    @Override
    public boolean test(Object o) throws Exception {
        return SocketClient.validateEvent(owner, (SocketEvent) o);
    }
}
