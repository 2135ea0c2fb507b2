/*
 * Starts the calendar API request when the Single is subscribed and routes the outcome back into
 * that Single: results go through EmitScheduleConsumer and failures through ForwardErrorConsumer.
 */
package com.zenvato.al_huda_live.common.data;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.TimeZone;
import io.reactivex.android.schedulers.AndroidSchedulers;

final class FetchScheduleOnSubscribe implements SingleOnSubscribe {
    private final ScheduleRepository repository;

    public static SingleOnSubscribe create(ScheduleRepository repository) {
        return new FetchScheduleOnSubscribe(repository);
    }

    private FetchScheduleOnSubscribe(ScheduleRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        // The device's default time zone ID, such as Europe/London, is sent with the request; the
        // call runs on the io scheduler and results arrive on the main thread.
        String timezone = TimeZone.getDefault().getID();
        repository.api.getCalendarEvents(timezone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmitScheduleConsumer.create(repository, emitter), ForwardErrorConsumer.create(emitter));
    }
}
