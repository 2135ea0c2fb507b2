package com.zenvato.al_huda_live.common.repository;

import app.di.c_2;

import com.zenvato.al_huda_live.common.data.ScheduleRepository;

import e.a.a_2;

/**
 * The ScheduleRepository comes from the provider on each get() call, not at construction.
 */
public final class LectureEventRepositoryFactory implements c_2<LectureEventRepository> {

    private final a_2<ScheduleRepository> provider;

    public LectureEventRepositoryFactory(a_2<ScheduleRepository> provider) {
        this.provider = provider;
    }

    public static LectureEventRepositoryFactory create(a_2<ScheduleRepository> provider) {
        return new LectureEventRepositoryFactory(provider);
    }

    @Override
    public LectureEventRepository get() {
        // Each call returns a new LectureEventRepository.
        return new LectureEventRepository(provider.get());
    }
}
