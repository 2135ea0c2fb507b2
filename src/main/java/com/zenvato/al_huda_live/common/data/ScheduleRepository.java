/*
 * Entry point for the lecture schedule: fetchSchedule downloads it as JSON text, parseSchedule
 * turns such text into LectureEvent objects, and getCurrentItem picks the running event. The
 * helper classes read the package-private api and dateConverter fields, which the constructor sets
 * before any Single can be created.
 */
package com.zenvato.al_huda_live.common.data;

import android.content.Context;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import com.squareup.moshi.ToJson;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;

import com.zenvato.al_huda_live.api.HttpClientProvider;
import com.zenvato.al_huda_live.common.model.Event;
import com.zenvato.al_huda_live.common.model.LectureEvent;
import com.zenvato.al_huda_live.common.repository.CalendarApi;

import io.reactivex.Single;

import java.io.IOException;
import java.util.Date;
import java.util.List;

public class ScheduleRepository {
    final CalendarApi api;
    /**
     * Typed as Object because Moshi accepts any object whose methods carry FromJson and ToJson
     * annotations as an adapter.
     */
    Object dateConverter;
    private final Context context;

    public ScheduleRepository(Context context) {
        Moshi.Builder builder = new Moshi.Builder();
        // Date handling for the API client is registered separately from the date converter below.
        builder.add(Date.class, new Rfc3339DateJsonAdapter());
        api = HttpClientProvider.create(CalendarApi.class, "https://backend.example", builder.build());
        // Date adapter used when serializing and parsing the schedule list
        dateConverter = new Object() {
            // nullSafe lets a JSON null map to a null Date, and a null Date map back, instead of
            // failing.
            final JsonAdapter<Date> dateAdapter = new Rfc3339DateJsonAdapter().nullSafe();

            @FromJson
            synchronized Date dateFromJson(String dateString) throws IOException {
                return dateAdapter.fromJson(dateString);
            }

            @ToJson
            synchronized String dateToJson(Date date) {
                return dateAdapter.toJson(date);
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

    public Single<Event> getCurrentItem(LectureEvent scheduleItem) {
        return Single.create(CurrentItemOnSubscribe.create(scheduleItem));
    }
}
