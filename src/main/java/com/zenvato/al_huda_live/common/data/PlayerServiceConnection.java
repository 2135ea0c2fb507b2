/*
 * Android callback that fills in PlayerConnection once the service binds: it stores the service
 * taken from the local binder, marks the connection bound, and starts preparing the stored
 * playlist with the pending emitter.
 */
package com.zenvato.al_huda_live.common.data;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvato.al_huda_live.common.PlayerService;

class PlayerServiceConnection implements ServiceConnection {
    final PlayerConnection playerConnection;

    PlayerServiceConnection(PlayerConnection playerConnection) {
        this.playerConnection = playerConnection;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // This cast throws unless the binder is a PlayerService.LocalBinder.
        PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
        playerConnection.service = binder.getService();
        playerConnection.bound = true;
        playerConnection.service.preparePlaylist(playerConnection.playlist, playerConnection.controlView,
                playerConnection.streamType, playerConnection.autoPlay, playerConnection.playerClass, playerConnection.emitter);
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        // Only the flag is cleared; the service reference stays set, but the bound-guarded methods
        // stop using it.
        playerConnection.bound = false;
    }
}
