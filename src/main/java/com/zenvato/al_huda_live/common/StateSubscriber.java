package com.zenvato.al_huda_live.common;

import d.b.s;
import d.b.u;

/**
 * Forwards each state to CommonUtils.handleStateChange, tagged with the event name given at
 * creation. Its exceptions propagate to the caller.
 */
final class StateSubscriber implements u {

    private final String eventName;

    private StateSubscriber(String eventName) {
        this.eventName = eventName;
    }

    public static u create(String eventName) {
        return new StateSubscriber(eventName);
    }

    @Override
    public void a(s states) throws Exception {
        CommonUtils.handleStateChange(eventName, states);
    }
}
