/*
 * Controls media playback through the one PlayerConnection made with the manager. startPlayback
 * hands the playlist and options to the connection and returns its playback state stream; resume
 * and stop bind and unbind the service, and release resets the player before stopping playback.
 */
package com.zenvato.al_huda_live.common.repository;

import android.content.Context;

import com.zenvato.al_huda_live.common.data.PlayerConnection;
import com.zenvato.al_huda_live.common.model.MediaItem;
import com.zenvato.al_huda_live.common.model.player.PlaybackState;
import com.zenvato.al_huda_live.common.model.player.StreamType;
import com.google.android.exoplayer2.ui.PlayerControlView;

import io.reactivex.Flowable;

import java.util.List;

public class PlayerManager {

    private final PlayerConnection connection;

    PlayerManager(Context context) {
        connection = new PlayerConnection(context);
    }

    public Flowable<PlaybackState> startPlayback(List<MediaItem> playlist, PlayerControlView controlView, StreamType streamType, boolean autoPlay, Class playerClass) {
        return connection.observePlayback(playlist, controlView, streamType, autoPlay, playerClass);
    }

    public void resume() {
        connection.bindService();
    }

    public void attachView(PlayerControlView view) {
        // Sets the player only when one exists and the view has none, so a view that already holds
        // a player is left as is.
        if (connection.getExoPlayer() != null && view.getPlayer() == null) {
            view.setPlayer(connection.getExoPlayer());
        }
    }

    public MediaItem getCurrentItem() {
        return connection.getCurrentItem();
    }

    public void release() {
        // stop(true) also clears the player's loaded media, and it is skipped when no player
        // exists yet.
        if (connection.getExoPlayer() != null) connection.getExoPlayer().stop(true);
        connection.stopPlayback();
    }

    public void stop() {
        connection.unbindService();
    }
}
