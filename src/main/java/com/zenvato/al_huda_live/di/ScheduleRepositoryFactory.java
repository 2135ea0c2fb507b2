/*
 * Builds a ScheduleRepository through the module from the context the provider supplies, and
 * throws NullPointerException with a fixed message on a null result.
 */
package com.zenvato.al_huda_live.di;

import android.content.Context;

import app.di.Factory;
import app.di.Preconditions;
import com.zenvato.al_huda_live.common.data.ScheduleRepository;

import javax.inject.Provider;

public final class ScheduleRepositoryFactory implements Factory<ScheduleRepository> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public ScheduleRepositoryFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ScheduleRepository get() {
        // Unscoped: each get() yields a new repository and fetches the context again; the
        // component passes this factory to LectureEventRepositoryFactory.
        ScheduleRepository result = module.provideScheduleRepository(contextProvider.get());
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ScheduleRepositoryFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ScheduleRepositoryFactory(module, contextProvider);
    }

}
