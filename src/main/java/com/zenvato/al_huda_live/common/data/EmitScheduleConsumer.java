/*
 * Success handler for the calendar API call: it serializes the received List<LectureEvent> back
 * into a JSON string and completes the pending Single with that string.
 */
package com.zenvato.al_huda_live.common.data;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.zenvato.al_huda_live.common.model.LectureEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

import java.util.List;

final class EmitScheduleConsumer implements Consumer {
    private final ScheduleRepository repository;
    private final SingleEmitter emitter;

    public static Consumer create(ScheduleRepository repository, SingleEmitter emitter) {
        return new EmitScheduleConsumer(repository, emitter);
    }

    private EmitScheduleConsumer(ScheduleRepository repository, SingleEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object o) throws Exception {
        // A new Moshi is built on every call and given the repository's date converter, so Date
        // fields are written with the same RFC 3339 adapter that parsing uses.
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(repository.dateConverter);
        emitter.onSuccess(builder.build().adapter(Types.newParameterizedType(List.class, LectureEvent.class)).toJson((List<LectureEvent>) o));
    }
}
