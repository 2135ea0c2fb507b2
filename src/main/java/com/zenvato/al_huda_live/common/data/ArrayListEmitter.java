package com.zenvato.al_huda_live.common.data;

import d.b.g_2;
import d.b.h_2;

import java.util.ArrayList;

/**
 * Subscribes to the event names captured at creation, once per subscriber.
 */
final class ArrayListEmitter implements h_2 {
    private final SocketClient owner;
    private final ArrayList events;

    public static h_2 create(SocketClient owner, ArrayList events) {
        return new ArrayListEmitter(owner, events);
    }

    private ArrayListEmitter(SocketClient owner, ArrayList events) {
        this.owner = owner;
        this.events = events;
    }

    @Override
    public void a(g_2 emitter) throws Exception {
        // The list is held by reference, so later changes to it affect subscriptions made after
        // them.
        SocketClient.subscribeToEvents(owner, events, emitter);
    }
}
