package com.zenvato.al_huda_live.common.repository;

import com.zenvato.al_huda_live.common.model.LectureEvent;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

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
    @GET("/get-calendar-events")
    Single<List<LectureEvent>> getCalendarEvents(@Query("timezone") String timezone);

}
