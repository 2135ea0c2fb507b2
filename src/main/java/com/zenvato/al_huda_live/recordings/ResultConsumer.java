/*
 * Handles success for RecordingsViewModel.refresh. Each ScheduleResponse from getCombo goes to
 * fetchRecording, which starts a second request for the first item's playlist, or posts null when
 * there are no items.
 */
package com.zenvato.al_huda_live.recordings;

import com.zenvato.al_huda_live.common.model.response.schedule.ScheduleResponse;

import io.reactivex.functions.Consumer;

final class ResultConsumer implements Consumer {
    private final RecordingsViewModel model;

    private ResultConsumer(RecordingsViewModel model) {
        this.model = model;
    }

    public static Consumer create(RecordingsViewModel model) {
        return new ResultConsumer(model);
    }

    @Override
    public void accept(Object o) {
        model.fetchRecording((ScheduleResponse) o);
    }
}
