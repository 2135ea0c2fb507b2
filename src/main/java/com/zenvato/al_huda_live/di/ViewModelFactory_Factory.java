/*
 * Builds a new ViewModelFactory on every get(), reading the creators map from its provider at that
 * moment. The static create only wraps the constructor, so a caller can keep one factory while
 * each ViewModelFactory it returns is a separate object.
 */
package com.zenvato.al_huda_live.di;

import android.arch.lifecycle.ViewModel;

import app.di.Factory;
import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(creatorsProvider.get());
    }

    public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        return new ViewModelFactory_Factory(creatorsProvider);
    }
}
