package com.zenvato.al_huda_live.live;

import com.zenvato.al_huda_live.common.model.socket.PresentationStatus;

/**
 * Stateless, so one shared instance serves every caller; the private constructor keeps it single.
 */
final class LiveItemMapper implements d.b.d.f_2 {
    private static final LiveItemMapper INSTANCE = new LiveItemMapper();

    private LiveItemMapper() {
    }

    public static d.b.d.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object status) throws Exception {
        return LiveViewModel.getLiveItem((PresentationStatus) status);
    }
}
