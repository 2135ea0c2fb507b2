package com.zenvato.al_huda_live.common.data;

import d.b.h.b_2;
import d.b.s;
import d.b.u;

import java.util.TimeZone;

/**
 * Starts a fetch and reports either the fetched schedule or the error to the same emitter.
 */
final class FetchScheduleOnSubscribe implements u {
    private final ScheduleRepository repository;

    public static u create(ScheduleRepository repository) {
        return new FetchScheduleOnSubscribe(repository);
    }

    private FetchScheduleOnSubscribe(ScheduleRepository repository) {
        this.repository = repository;
    }

    @Override
    public void a(s emitter) throws Exception {
        // Uses the device's default zone id, e.g. "Europe/London", so the server can answer in
        // local times.
        String timezone = TimeZone.getDefault().getID();
        repository.api.getCalendarEvents(timezone).b(b_2.b())
                .a(d.b.a.b.b_2.a())
                .a(EmitScheduleConsumer.create(repository, emitter), ForwardErrorConsumer.create(emitter));
    }
}
