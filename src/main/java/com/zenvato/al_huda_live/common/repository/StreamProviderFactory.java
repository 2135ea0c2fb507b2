/*
 * Keeps one shared factory instance, whose get still returns a new StreamProvider each time;
 * StreamProvider holds no state.
 */
package com.zenvato.al_huda_live.common.repository;

import app.di.Factory;

public final class StreamProviderFactory implements Factory<StreamProvider> {

    private static final StreamProviderFactory instance = new StreamProviderFactory();

    public static StreamProviderFactory getInstance() {
        return instance;
    }

    @Override
    public StreamProvider get() {
        return new StreamProvider();
    }
}
