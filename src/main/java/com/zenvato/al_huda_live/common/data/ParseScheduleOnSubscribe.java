/*
 * Turns a schedule JSON string into a List<LectureEvent> when the Single is subscribed; it
 * reverses what EmitScheduleConsumer does.
 */
package com.zenvato.al_huda_live.common.data;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.zenvato.al_huda_live.common.model.LectureEvent;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

final class ParseScheduleOnSubscribe implements SingleOnSubscribe {
    private final ScheduleRepository repository;
    private final String json;

    public static SingleOnSubscribe create(ScheduleRepository repository, String json) {
        return new ParseScheduleOnSubscribe(repository, json);
    }

    private ParseScheduleOnSubscribe(ScheduleRepository repository, String json) {
        this.repository = repository;
        this.json = json;
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(repository.dateConverter);
        // It uses the repository's date converter, so dates are read in the format they were
        // written in; a parse exception thrown here is caught by Single.create and delivered as
        // the Single's error.
        emitter.onSuccess((List<LectureEvent>) builder.build()
                .adapter(Types.newParameterizedType(List.class, LectureEvent.class))
                .fromJson(json));
    }
}
