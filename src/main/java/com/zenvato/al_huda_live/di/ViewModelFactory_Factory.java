package com.zenvato.al_huda_live.di;

import android.arch.lifecycle.z;

import app.di.c_2;
import e.a.a_2;

import java.util.Map;

public final class ViewModelFactory_Factory implements c_2<ViewModelFactory> {
    private final a_2<Map<Class<? extends z>, a_2<z>>> creatorsProvider;

    public ViewModelFactory_Factory(a_2<Map<Class<? extends z>, a_2<z>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public ViewModelFactory get() {
        // Each call builds a new ViewModelFactory around whatever map the provider returns at that
        // moment; nothing is cached here.
        return new ViewModelFactory(creatorsProvider.get());
    }

    public static ViewModelFactory_Factory create(a_2<Map<Class<? extends z>, a_2<z>>> creatorsProvider) {
        return new ViewModelFactory_Factory(creatorsProvider);
    }
}
