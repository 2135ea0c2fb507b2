/*
 * Finds, in a LectureEvent's event list, the event whose time window contains the current moment
 * and delivers it through a Single, or fails with a NO_EVENT error.
 */
package com.zenvato.al_huda_live.common.data;

import com.zenvato.al_huda_live.common.model.Event;
import com.zenvato.al_huda_live.common.model.LectureEvent;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Calendar;
import java.util.Date;

final class CurrentItemOnSubscribe implements SingleOnSubscribe {
    private final LectureEvent lectureEvent;

    public static SingleOnSubscribe create(LectureEvent lectureEvent) {
        return new CurrentItemOnSubscribe(lectureEvent);
    }

    private CurrentItemOnSubscribe(LectureEvent lectureEvent) {
        this.lectureEvent = lectureEvent;
    }

    // Emits the first event that is running now; an event whose start equals its end counts as running from its start on.
    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        boolean emitted = false;
        // List order settles overlaps: the loop stops at the first match, so an earlier event wins
        // over a later one that also covers now.
        for (Event event : lectureEvent.getEvents()) {

            // The clock is read again on each pass, so in a long list each event is checked
            // against a slightly different moment.
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());
            int currHour = now.get(Calendar.HOUR_OF_DAY);
            int currMinute = now.get(Calendar.MINUTE);

            Calendar start = Calendar.getInstance();
            start.setTime(event.getStart());
            int startHour = start.get(Calendar.HOUR_OF_DAY);
            int startMin = start.get(Calendar.MINUTE);


            Calendar end = Calendar.getInstance();
            if (event.getStart().equals(event.getEnd())) {
                if (now.getTimeInMillis() >= start.getTimeInMillis()) {
                    emitter.onSuccess(event);
                    emitted = true;
                    break;
                } else {
                    continue;
                }
            }

            end.setTime(event.getEnd());
            int endHour = end.get(Calendar.HOUR_OF_DAY);
            int endMin = end.get(Calendar.MINUTE);

            // The check uses full timestamps, so the date counts as well as the time, and both
            // bounds are inclusive: for a 10:00–11:00 event today, a now of exactly 11:00:00.000
            // still matches.
            if (now.getTimeInMillis() >= start.getTimeInMillis() && now.getTimeInMillis() <= end.getTimeInMillis()) {
                emitter.onSuccess(event);
                emitted = true;
                break;
            }
        }

        // Reached with an empty event list or when no window contains now; subscribers receive a
        // plain Throwable whose message is NO_EVENT.
        if (!emitted) {
            emitter.onError(new Throwable("NO_EVENT"));
        }
    }

}
