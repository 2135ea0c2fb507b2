/*
 * Each get() creates a fresh RecordingsActivity builder as an inner object of the stored
 * component, so builders are never shared.
 */
package com.zenvato.al_huda_live.di;

import javax.inject.Provider;

final class RecordingsActivityBuilderProvider implements Provider<RecordingsActivitySubcomponent.Builder> {
    final DaggerAppComponent component;
    RecordingsActivityBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }
    @Override public RecordingsActivitySubcomponent.Builder get() {
        return component.new RecordingsActivityBuilder();
    }

}
