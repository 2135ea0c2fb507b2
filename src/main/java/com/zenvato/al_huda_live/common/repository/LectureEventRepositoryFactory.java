/*
 * Creates a new LectureEventRepository on each get, wrapping whatever ScheduleRepository the
 * provider returns at that moment; create gives the same result as the constructor.
 */
package com.zenvato.al_huda_live.common.repository;

import app.di.Factory;

import com.zenvato.al_huda_live.common.data.ScheduleRepository;

import javax.inject.Provider;

public final class LectureEventRepositoryFactory implements Factory<LectureEventRepository> {

    private final Provider<ScheduleRepository> provider;

    public LectureEventRepositoryFactory(Provider<ScheduleRepository> provider) {
        this.provider = provider;
    }

    public static LectureEventRepositoryFactory create(Provider<ScheduleRepository> provider) {
        return new LectureEventRepositoryFactory(provider);
    }

    @Override
    public LectureEventRepository get() {
        return new LectureEventRepository(provider.get());
    }
}
