/*
 * Player lifecycle states carried by the Flowable from PlayerConnection.observePlayback.
 */
package com.zenvato.al_huda_live.common.model.player;

public enum PlaybackState {
    READY, PREPARING, BUFFERING, STARTED, PAUSED, ENDED, IDLE, RELEASE
}
