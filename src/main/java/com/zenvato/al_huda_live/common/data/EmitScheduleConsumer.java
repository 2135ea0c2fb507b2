package com.zenvato.al_huda_live.common.data;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.zenvato.al_huda_live.common.model.LectureEvent;

import d.b.d.e_2;
import d.b.s;

import java.util.List;

/**
 * Serializes the fetched list back to the string that fetchSchedule emits.
 */
final class EmitScheduleConsumer implements e_2 {
    private final ScheduleRepository repository;
    private final s emitter;

    public static e_2 create(ScheduleRepository repository, s emitter) {
        return new EmitScheduleConsumer(repository, emitter);
    }

    private EmitScheduleConsumer(ScheduleRepository repository, s emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object o) throws Exception {
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(repository.gson);
        // Uses the same adapter registration as ParseScheduleOnSubscribe, so the string can be
        // parsed back; change both together.
        emitter.c(builder.build().adapter(Types.newParameterizedType(List.class, LectureEvent.class)).toJson((List<LectureEvent>) o));
    }
}
