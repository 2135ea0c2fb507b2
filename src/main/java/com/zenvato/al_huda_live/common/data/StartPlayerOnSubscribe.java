package com.zenvato.al_huda_live.common.data;

import android.content.Intent;

import com.zenvato.al_huda_live.common.PlayerService;
import com.google.android.exoplayer2.util.Util;

import d.b.g_2;
import d.b.h_2;

/**
 * Stores the emitter and starts the service, so state changes flow to this subscriber.
 */
final class StartPlayerOnSubscribe implements h_2 {

    private final PlayerConnection playerConnection;

    public static h_2 create(PlayerConnection playerConnection) {
        return new StartPlayerOnSubscribe(playerConnection);
    }

    private StartPlayerOnSubscribe(PlayerConnection playerConnection) {
        this.playerConnection = playerConnection;
    }

    @Override
    public void a(g_2 emitter) throws Exception {
        // Must be set before binding because onServiceConnected passes this emitter to
        // preparePlaylist.
        playerConnection.emitter = emitter;
        // bindService() and startForegroundService below both read this intent, so it is built first.
        playerConnection.serviceIntent = new Intent(playerConnection.context, PlayerService.class);
        playerConnection.bindService();
        Util.startForegroundService(playerConnection.context, playerConnection.serviceIntent);
    }
}
