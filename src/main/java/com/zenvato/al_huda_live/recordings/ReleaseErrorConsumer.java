package com.zenvato.al_huda_live.recordings;

import android.widget.Toast;

import com.zenvato.al_huda_live.common.model.player.PlaybackState;

import d.b.d.e_2;

final class ReleaseErrorConsumer implements e_2 {
    private final RecordingsViewModel model;

    private ReleaseErrorConsumer(RecordingsViewModel model) {
        this.model = model;
    }

    public static e_2 create(RecordingsViewModel model) {
        return new ReleaseErrorConsumer(model);
    }

    /**
     * On a playback error, releasePlayer runs first, then RELEASE is posted and the localized
     * message is shown. That message may be null.
     */
    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        model.releasePlayer();

        model.state.a(PlaybackState.RELEASE);

        Toast.makeText(model.getApplication().getApplicationContext(), throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
