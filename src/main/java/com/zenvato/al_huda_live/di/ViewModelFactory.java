package com.zenvato.al_huda_live.di;

import android.arch.lifecycle.A;
import android.arch.lifecycle.z;

import e.a.a_2;

import java.util.Map;

class ViewModelFactory implements A.b_2 {

    private final Map<Class<? extends z>, a_2<z>> creators;

    ViewModelFactory(Map<Class<? extends z>, a_2<z>> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends z> T a(Class<T> modelClass) {
        // An exact key match wins first. Otherwise the first key that is a subtype of the request
        // is used, so with several matches the map's iteration order decides.
        a_2<? extends z> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends z>, a_2<z>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }

        // The cast is unchecked and relies on each key being paired with a creator of that type.
        // Checked exceptions are rethrown unchecked.
        try {
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
