package com.zenvato.al_huda_live.common.data;

import d.b.g_2;
import d.c.c.a_2;

/**
 * Captures the event name, because the callback's args alone do not say which event fired.
 */
final class EventArgsCallback implements a_2.a_3 {
    private final g_2 emitter;
    private final String eventName;

    public static a_2.a_3 create(g_2 emitter, String eventName) {
        return new EventArgsCallback(emitter, eventName);
    }

    private EventArgsCallback(g_2 emitter, String eventName) {
        this.emitter = emitter;
        this.eventName = eventName;
    }

    @Override
    public void a(Object[] args) {
        // Every invocation emits once, so a repeated event produces repeated emissions.
        SocketClient.emitSocketEvent(emitter, eventName, args);
    }
}
