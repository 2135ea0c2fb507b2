/*
 * Predicate for an RxJava filter step: it casts each item to SocketEvent and leaves the
 * keep-or-drop decision to SocketClient.filterEvent, called with the captured owner.
 */
package com.zenvato.al_huda_live.common.data;

import com.zenvato.al_huda_live.common.model.socket.SocketEvent;

import io.reactivex.functions.Predicate;

final class SocketEventFilter implements Predicate {
    private final SocketClient owner;

    private SocketEventFilter(SocketClient owner) {
        this.owner = owner;
    }

    public static Predicate create(SocketClient owner) {
        return new SocketEventFilter(owner);
    }

    @Override
    public boolean test(Object o) throws Exception {
        return SocketClient.filterEvent(owner, (SocketEvent) o);
    }
}
