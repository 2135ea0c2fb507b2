package com.zenvato.al_huda_live.recordings;

import com.zenvato.al_huda_live.common.model.response.schedule.ScheduleResponse;

import d.b.d.e_2;

/**
 * Second stage of refresh: hands the combo response to fetchRecording, which then issues the
 * playlist request.
 */
final class ResultConsumer implements e_2 {
    private final RecordingsViewModel model;

    private ResultConsumer(RecordingsViewModel model) {
        this.model = model;
    }

    public static e_2 create(RecordingsViewModel model) {
        return new ResultConsumer(model);
    }

    @Override
    public void accept(Object o) {
        model.fetchRecording((ScheduleResponse) o);
    }
}
