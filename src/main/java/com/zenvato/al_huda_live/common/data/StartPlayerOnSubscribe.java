/*
 * Subscription hook behind PlayerConnection.observePlayback: it stores the Flowable emitter for
 * PlayerServiceConnection to pass on, then binds to PlayerService and starts it as a foreground
 * service.
 */
package com.zenvato.al_huda_live.common.data;

import android.content.Intent;

import com.zenvato.al_huda_live.common.PlayerService;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

final class StartPlayerOnSubscribe implements FlowableOnSubscribe {

    private final PlayerConnection playerConnection;

    public static FlowableOnSubscribe create(PlayerConnection playerConnection) {
        return new StartPlayerOnSubscribe(playerConnection);
    }

    private StartPlayerOnSubscribe(PlayerConnection playerConnection) {
        this.playerConnection = playerConnection;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        // Set before binding, so the emitter is already in place when onServiceConnected hands it
        // to preparePlaylist.
        playerConnection.emitter = emitter;
        // bindService() and startForegroundService below both read this intent, so it is built first.
        playerConnection.serviceIntent = new Intent(playerConnection.context, PlayerService.class);
        playerConnection.bindService();
        Util.startForegroundService(playerConnection.context, playerConnection.serviceIntent);
    }
}
