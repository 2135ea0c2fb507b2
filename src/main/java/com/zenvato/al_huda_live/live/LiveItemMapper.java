/*
 * Provides one shared, stateless RxJava Function that maps each PresentationStatus through the
 * static LiveViewModel.getLiveItem.
 */
package com.zenvato.al_huda_live.live;

import com.zenvato.al_huda_live.common.model.socket.PresentationStatus;
import io.reactivex.functions.Function;

final class LiveItemMapper implements Function {
    private static final LiveItemMapper INSTANCE = new LiveItemMapper();

    private LiveItemMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object status) throws Exception {
        // A value of any other type throws ClassCastException here, and the stream receives that
        // as an error.
        return LiveViewModel.getLiveItem((PresentationStatus) status);
    }
}
