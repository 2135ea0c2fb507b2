/*
 * Separates live streams from recordings when PlayerService prepares a playlist.
 */
package com.zenvato.al_huda_live.common.model.player;

public enum StreamType {
    Live, Recording
}
