package com.zenvato.al_huda_live.common;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Forwards each state to CommonUtils.handleStateChange, tagged with the event name given at
 * creation. Its exceptions propagate to the caller.
 */
final class StateSubscriber implements SingleOnSubscribe {

    private final String eventName;

    private StateSubscriber(String eventName) {
        this.eventName = eventName;
    }

    public static SingleOnSubscribe create(String eventName) {
        return new StateSubscriber(eventName);
    }

    @Override
    public void subscribe(SingleEmitter states) throws Exception {
        CommonUtils.handleStateChange(eventName, states);
    }
}
