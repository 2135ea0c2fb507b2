package com.zenvato.al_huda_live.job;

import com.zenvato.al_huda_live.common.model.socket.NotificationStatus;

final class ArgumentExtractor implements d.b.d.f_2 {
    private final static ArgumentExtractor INSTANCE = new ArgumentExtractor();

    private ArgumentExtractor() {

    }

    public static d.b.d.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object rawValue) throws Exception {
        NotificationStatus value = (NotificationStatus) rawValue;
        if (value.getArgs().length > 0) {
            return value.getArgs()[0];
        } else {
            return value.getStatus();
        }
    }
}
