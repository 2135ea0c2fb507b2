package com.zenvato.al_huda_live.live;

/**
 * Holds no state, so one shared instance forwards every throwable to the static logError.
 */
final class ErrorConsumer implements d.b.d.e_2 {
    private static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static d.b.d.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        LiveViewModel.logError((Throwable) throwable);
    }
}
