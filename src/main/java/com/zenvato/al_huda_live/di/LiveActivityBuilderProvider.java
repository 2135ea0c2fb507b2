/*
 * Hands out a new LiveActivity builder, created as an inner instance of the stored component, on
 * every get().
 */
package com.zenvato.al_huda_live.di;

import javax.inject.Provider;

final class LiveActivityBuilderProvider implements Provider<LiveActivitySubcomponent.Builder> {
    final DaggerAppComponent component;
    LiveActivityBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }
    @Override public LiveActivitySubcomponent.Builder get() {
        return component.new LiveActivityBuilder();
    }

}
