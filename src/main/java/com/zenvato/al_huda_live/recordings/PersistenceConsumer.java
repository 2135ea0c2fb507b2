/*
 * Handles success for RecordingsViewModel.loadRecordings. It takes the AppEntity read by the
 * repository, parses its stored recordings JSON into a PlaylistInfo with Moshi, and posts the
 * result to recording.
 */
package com.zenvato.al_huda_live.recordings;

import android.arch.lifecycle.MutableLiveData;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistInfo;
import com.zenvato.al_huda_live.persistence.AppEntity;

import io.reactivex.functions.Consumer;

final class PersistenceConsumer implements Consumer {
    private final RecordingsViewModel model;

    private PersistenceConsumer(RecordingsViewModel model) {
        this.model = model;
    }

    public static Consumer create(RecordingsViewModel model) {
        return new PersistenceConsumer(model);
    }

    @Override
    public void accept(Object o) throws Exception {
        AppEntity app = (AppEntity) o;
        // A new Moshi instance and adapter are built on each call. The JSON literal null parses to
        // null and is posted as such, while malformed text makes fromJson throw.
        JsonAdapter adapter = new Moshi.Builder().build()
                .adapter(PlaylistInfo.class);
        ((MutableLiveData) model.recording).postValue(adapter.fromJson(app.getRecordings()));
    }
}
