package com.zenvato.al_huda_live.recordings;

import android.arch.lifecycle.r;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistInfo;
import com.zenvato.al_huda_live.persistence.AppEntity;

import d.b.d.e_2;

final class PersistenceConsumer implements e_2 {
    private final RecordingsViewModel model;

    private PersistenceConsumer(RecordingsViewModel model) {
        this.model = model;
    }

    public static e_2 create(RecordingsViewModel model) {
        return new PersistenceConsumer(model);
    }

    /**
     * Builds a new adapter on every call and puts the parsed PlaylistInfo into model.recording.
     * Because accept declares Exception, a parse failure is thrown out of it.
     */
    @Override
    public void accept(Object o) throws Exception {
        AppEntity recording = (AppEntity)o;
        JsonAdapter adapter = new Moshi.Builder().build()
                .adapter(PlaylistInfo.class);
        ((r) model.recording).a(adapter.fromJson(recording.getRecordings()));
    }
}
