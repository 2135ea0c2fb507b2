package com.zenvato.al_huda_live.common.data;

import io.reactivex.FlowableEmitter;
import d.c.c.a_2;

/**
 * Captures the event name, because the callback's args alone do not say which event fired.
 */
final class EventArgsCallback implements a_2.a_3 {
    private final FlowableEmitter emitter;
    private final String eventName;

    public static a_2.a_3 create(FlowableEmitter emitter, String eventName) {
        return new EventArgsCallback(emitter, eventName);
    }

    private EventArgsCallback(FlowableEmitter emitter, String eventName) {
        this.emitter = emitter;
        this.eventName = eventName;
    }

    @Override
    public void a(Object[] args) {
        // Every invocation emits once, so a repeated event produces repeated emissions.
        SocketClient.emitSocketEvent(emitter, eventName, args);
    }
}
