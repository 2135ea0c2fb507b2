/*
 * Handles errors from the playback subscription in startPlayback. It releases the player, marks
 * state as RELEASE and shows the throwable's localized message in a short toast.
 */
package com.zenvato.al_huda_live.recordings;

import android.widget.Toast;

import com.zenvato.al_huda_live.common.model.player.PlaybackState;

import io.reactivex.functions.Consumer;

final class ReleaseErrorConsumer implements Consumer {
    private final RecordingsViewModel model;

    private ReleaseErrorConsumer(RecordingsViewModel model) {
        this.model = model;
    }

    public static Consumer create(RecordingsViewModel model) {
        return new ReleaseErrorConsumer(model);
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        model.releasePlayer();

        model.state.postValue(PlaybackState.RELEASE);

        // getLocalizedMessage can return null for an exception built without a message.
        Toast.makeText(model.getApplication().getApplicationContext(), throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
