/*
 * Creates view models for ViewModelProvider from a map of classes to providers. create tries the
 * exact class first, then a subclass, and returns whatever the chosen provider yields under an
 * unchecked cast.
 */
package com.zenvato.al_huda_live.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import java.util.Map;

class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                // The first entry whose key is a subclass of the requested class wins, in the
                // map's iteration order. For example, asking for base class B when only C extends
                // B is mapped returns the instance from C's provider.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }

        try {
            return (T) creator.get();
        } catch (Exception e) {
            // An exception from the provider is rethrown wrapped in an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
