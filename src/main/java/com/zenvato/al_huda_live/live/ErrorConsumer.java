/*
 * Provides one shared, stateless RxJava error Consumer that passes each throwable to the static
 * LiveViewModel.logError, so the same instance can be reused.
 */
package com.zenvato.al_huda_live.live;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {
    private static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        LiveViewModel.logError((Throwable) throwable);
    }
}
