package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.Observer;

import com.zenvato.al_huda_live.common.model.LectureEvent;

import java.util.List;

/**
 * Hands each lecture list, null included, to the List overload of onLoaded.
 */
final class ListObserver implements Observer<List<LectureEvent>> {

    private final LiveActivity activity;

    private ListObserver(LiveActivity activity) {
        this.activity = activity;
    }

    public static Observer<List<LectureEvent>> create(LiveActivity activity) {
        return new ListObserver(activity);
    }

    @Override
    public void onChanged(List<LectureEvent> lectures) {
        activity.onLoaded(lectures);
    }
}
