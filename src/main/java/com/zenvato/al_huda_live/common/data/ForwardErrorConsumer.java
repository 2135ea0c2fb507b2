package com.zenvato.al_huda_live.common.data;

import d.b.d.e_2;
import d.b.s;

/**
 * Passes fetch failures to the schedule subscriber instead of dropping them.
 */
final class ForwardErrorConsumer implements e_2 {
    private final s emitter;

    public static e_2 create(s emitter) {
        return new ForwardErrorConsumer(emitter);
    }

    private ForwardErrorConsumer(s emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Any non-Throwable input fails the cast and throws ClassCastException.
        emitter.a((Throwable) o);
    }
}
