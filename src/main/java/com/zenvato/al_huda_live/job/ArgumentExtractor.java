/*
 * Key function for distinctUntilChanged in SocketNotificationJob: a NotificationStatus becomes its
 * first argument, or its type when it has no arguments.
 */
package com.zenvato.al_huda_live.job;

import com.zenvato.al_huda_live.common.model.socket.NotificationStatus;
import io.reactivex.functions.Function;

final class ArgumentExtractor implements Function {
    private final static ArgumentExtractor INSTANCE = new ArgumentExtractor();

    private ArgumentExtractor() {

    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object rawValue) throws Exception {
        NotificationStatus value = (NotificationStatus) rawValue;
        // So two argument-less statuses of the same type in a row share a key, and the second is
        // dropped.
        if (value.getArgs().length > 0) {
            return value.getArgs()[0];
        } else {
            return value.getStatus();
        }
    }
}
