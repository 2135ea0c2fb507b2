/*
 * Thin facade over ScheduleRepository: fetchSchedule yields the raw schedule text,
 * getLectureEvents turns such text into LectureEvents, and getEventDetails asks getCurrentItem for
 * an Event of a given LectureEvent.
 */
package com.zenvato.al_huda_live.common.repository;

import com.zenvato.al_huda_live.common.data.ScheduleRepository;
import com.zenvato.al_huda_live.common.model.Event;
import com.zenvato.al_huda_live.common.model.LectureEvent;

import io.reactivex.Single;

import java.util.List;

public class LectureEventRepository {

    private final ScheduleRepository scheduleRepository;

    public LectureEventRepository(ScheduleRepository scheduleRepository) {
        this.scheduleRepository = scheduleRepository;
    }

    /**
     * No caching happens here, so each call returns whatever Single ScheduleRepository builds.
     */
    public Single<String> fetchSchedule() {
        return scheduleRepository.fetchSchedule();
    }

    /**
     * Which Event is chosen is decided inside getCurrentItem.
     */
    public Single<Event> getEventDetails(LectureEvent event) {
        return scheduleRepository.getCurrentItem(event);
    }

    /**
     * The JSON text goes to parseSchedule as given.
     */
    public Single<List<LectureEvent>> getLectureEvents(String json) {
        return scheduleRepository.parseSchedule(json);
    }
}
