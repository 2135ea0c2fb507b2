package com.zenvato.al_huda_live.common.data;

import android.content.Context;

import b.d.a.S;
import b.d.a.a.b_2;
import com.squareup.moshi.ToJson;
import com.squareup.moshi.FromJson;
import b.d.a.z;

import com.zenvato.al_huda_live.api.HttpClientProvider;
import com.zenvato.al_huda_live.common.model.Event;
import com.zenvato.al_huda_live.common.model.LectureEvent;
import com.zenvato.al_huda_live.common.repository.CalendarApi;

import io.reactivex.Single;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Holds the calendar API and the date adapter object that the schedule helpers use.
 */
public class ScheduleRepository {
    final CalendarApi api;
    Object gson;
    private final Context context;

    public ScheduleRepository(Context context) {
        S.a_2 builder = new S.a_2();
        // Date handling for the API client is registered separately from the gson object below.
        builder.a(Date.class, new b_2());
        api = HttpClientProvider.create(CalendarApi.class, "https://backend.example", builder.a());
        // Date adapter used when serializing and parsing the schedule list
        gson = new Object() {
            final z<Date> dateAdapter = new b_2().c();

            @FromJson
            synchronized Date dateFromJson(String dateString) throws IOException {
                return dateAdapter.a(dateString);
            }

            @ToJson
            synchronized String dateToJson(Date date) {
                return dateAdapter.a(date);
            }
        };
        this.context = context;
    }

    public Single<String> fetchSchedule() {
        return Single.create(FetchScheduleOnSubscribe.create(this));
    }

    public Single<List<LectureEvent>> parseSchedule(String json) {
        return Single.create(ParseScheduleOnSubscribe.create(this, json));
    }

    /**
     * Checks the current time against this item's events only, not against the whole schedule.
     */
    public Single<Event> getCurrentItem(LectureEvent scheduleItem) {
        return Single.create(CurrentItemOnSubscribe.create(scheduleItem));
    }
}
