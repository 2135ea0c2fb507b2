/*
 * Error handler that passes a failure from an upstream subscription on to a Single emitter, so an
 * API error reaches whoever subscribed to the schedule.
 */
package com.zenvato.al_huda_live.common.data;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

final class ForwardErrorConsumer implements Consumer {
    private final SingleEmitter emitter;

    public static Consumer create(SingleEmitter emitter) {
        return new ForwardErrorConsumer(emitter);
    }

    private ForwardErrorConsumer(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object o) throws Exception {
        emitter.onError((Throwable) o);
    }
}
