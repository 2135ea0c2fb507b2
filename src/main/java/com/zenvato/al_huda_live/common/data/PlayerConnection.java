/*
 * Binds to PlayerService and exposes playback as a Flowable. observePlayback stores the playlist
 * and options. Subscribing runs StartPlayerOnSubscribe, which builds the intent and binds. Once
 * the service connects, PlayerServiceConnection hands the stored values and the emitter to it. The
 * bound flag, which that connection object also writes, guards each call this class makes into the
 * service.
 */
package com.zenvato.al_huda_live.common.data;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.zenvato.al_huda_live.common.PlayerService;
import com.zenvato.al_huda_live.common.model.MediaItem;
import com.zenvato.al_huda_live.common.model.player.PlaybackState;
import com.zenvato.al_huda_live.common.model.player.StreamType;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerControlView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.List;

public class PlayerConnection {
    final Context context;
    PlayerService service;
    boolean bound = false;
    List<MediaItem> playlist;
    boolean autoPlay;
    Intent serviceIntent;
    StreamType streamType;
    Class playerClass;
    PlayerControlView controlView;
    FlowableEmitter emitter;

    /**
     * Created once per instance, so unbindService passes the same connection object that
     * bindService registered.
     */
    private ServiceConnection serviceConnection = new PlayerServiceConnection(this);

    public PlayerConnection(Context context) {
        this.context = context;
    }

    /**
     * Nothing is bound until the returned Flowable is subscribed; calling this again overwrites
     * the stored options that the connection callback will read.
     */
    public Flowable<PlaybackState> observePlayback(List<MediaItem> playlist, PlayerControlView controlView, StreamType streamType, Boolean autoPlay, Class playerClass) {
        this.playlist = playlist;
        this.streamType = streamType;
        this.autoPlay = autoPlay;
        this.controlView = controlView;
        this.playerClass = playerClass;
        return Flowable.create(StartPlayerOnSubscribe.create(this), BackpressureStrategy.BUFFER);
    }

    /**
     * Does nothing when not bound; otherwise it releases the service's player first and then
     * unbinds.
     */
    public void stopPlayback() {
        if (bound) {
            service.release();
            unbindService();
        }
    }

    public void bindService() {
        if (!bound) {
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void unbindService() {
        if (bound) {
            context.unbindService(serviceConnection);
        }
        // Cleared even when already unbound, so the flag is false after every call.
        bound = false;
    }

    public MediaItem getCurrentItem() {
        return bound ? service.getCurrentItem() : null;
    }

    public SimpleExoPlayer getExoPlayer() {
        return bound ? service.player : null;
    }
}
