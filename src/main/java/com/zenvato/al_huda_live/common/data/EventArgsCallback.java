/*
 * Socket.IO listener that forwards each callback's arguments, together with the event name it was
 * created for, to SocketClient.emitSocketEvent and the captured Flowable emitter.
 */
package com.zenvato.al_huda_live.common.data;

import io.reactivex.FlowableEmitter;
import io.socket.emitter.Emitter;

final class EventArgsCallback implements Emitter.Listener {
    private final FlowableEmitter emitter;
    private final String eventName;

    public static Emitter.Listener create(FlowableEmitter emitter, String eventName) {
        return new EventArgsCallback(emitter, eventName);
    }

    private EventArgsCallback(FlowableEmitter emitter, String eventName) {
        this.emitter = emitter;
        this.eventName = eventName;
    }

    @Override
    public void call(Object... args) {
        // The name is fixed per listener, so each event needs its own instance.
        SocketClient.emitSocketEvent(emitter, eventName, args);
    }
}
