package com.zenvato.al_huda_live.recordings;

import android.widget.Toast;

import com.zenvato.alhudalive.R;
import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistInfo;

import d.b.d.e_2;

final class RepositoryErrorConsumer implements e_2 {
    private final RecordingsViewModel model;

    private RepositoryErrorConsumer(RecordingsViewModel model) {
        this.model = model;
    }

    public static e_2 create(RecordingsViewModel model) {
        return new RepositoryErrorConsumer(model);
    }

    /**
     * Any repository error, whatever its type, shows the repository toast and sets recording to
     * null. The throwable is neither read nor logged.
     */
    @Override
    public void accept(Object o) throws Exception {
        Toast.makeText(model.getApplication().getApplicationContext(),
                model.getApplication().getApplicationContext().getString(R.string.error_repository), Toast.LENGTH_SHORT).show();
        model.recording.a((PlaylistInfo) null);
    }
}
