/*
 * Adapts a SocketClient and an event list into a FlowableOnSubscribe, so each subscriber triggers
 * SocketClient.subscribeToEvents with its own emitter.
 */
package com.zenvato.al_huda_live.common.data;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;

final class ArrayListEmitter implements FlowableOnSubscribe {
    private final SocketClient owner;
    private final ArrayList events;

    public static FlowableOnSubscribe create(SocketClient owner, ArrayList events) {
        return new ArrayListEmitter(owner, events);
    }

    private ArrayListEmitter(SocketClient owner, ArrayList events) {
        this.owner = owner;
        this.events = events;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        // Runs once per subscription, and every subscriber reuses the same owner and list.
        SocketClient.subscribeToEvents(owner, events, emitter);
    }
}
