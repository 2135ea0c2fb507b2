/*
 * Pushes each value an RxJava stream emits into a MutableLiveData through postValue. The value
 * reaches observers on the main thread, and if several posts happen before it runs, only the last
 * is dispatched.
 */
package com.zenvato.al_huda_live.live;

import com.zenvato.al_huda_live.common.model.player.PlaybackState;
import android.arch.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;

final class PlaybackStateSetter implements Consumer {
    private final MutableLiveData liveData;

    private PlaybackStateSetter(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public static Consumer create(MutableLiveData liveData) {
        return new PlaybackStateSetter(liveData);
    }

    @Override
    public void accept(Object state) {
        // Each value must be a PlaybackState; other types throw ClassCastException.
        liveData.postValue((PlaybackState) state);
    }
}
