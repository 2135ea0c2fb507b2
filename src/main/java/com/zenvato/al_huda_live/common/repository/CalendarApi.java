package com.zenvato.al_huda_live.common.repository;

import com.zenvato.al_huda_live.common.model.LectureEvent;

import d.b.r;

import i.c.p;

import java.util.List;

/**
 * Each returned LectureEvent carries its own list of Event objects.
 */
public interface CalendarApi {
    /**
     * Get calendar events
     *
     * @param timezone the timezone query parameter
     */
    @i.c.d_2("/get-calendar-events")
    r<List<LectureEvent>> getCalendarEvents(@p("timezone") String timezone);

}
