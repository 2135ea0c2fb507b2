package com.zenvato.al_huda_live.common.repository;

import com.zenvato.al_huda_live.common.data.ScheduleRepository;
import com.zenvato.al_huda_live.common.model.Event;
import com.zenvato.al_huda_live.common.model.LectureEvent;

import d.b.r;

import java.util.List;

/**
 * Every method passes straight to ScheduleRepository with no transformation.
 */
public class LectureEventRepository {

    private final ScheduleRepository scheduleRepository;

    public LectureEventRepository(ScheduleRepository scheduleRepository) {
        this.scheduleRepository = scheduleRepository;
    }

    /**
     * Returns whatever fetchSchedule emits, despite the method name.
     */
    public r<String> getLastUpdated() {
        return scheduleRepository.fetchSchedule();
    }

    public r<Event> getEventDetails(LectureEvent event) {
        return scheduleRepository.getCurrentItem(event);
    }

    /**
     * The ics text goes to parseSchedule as given.
     */
    public r<List<LectureEvent>> getLectureEvents(String ics) {
        return scheduleRepository.parseSchedule(ics);
    }
}
