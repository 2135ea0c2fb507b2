/*
 * Serializable playback entry with a remote url or local file, display fields, player type, list
 * position and a duration in milliseconds.
 */
package com.zenvato.al_huda_live.common.model;

import com.zenvato.al_huda_live.common.PlayerService;

import java.io.File;
import java.io.Serializable;

public class MediaItem implements Serializable {

    public long id;

    public String url;

    public String artist;

    public File file;

    public String title;

    public PlayerService.MediaType playerType;

    public int position;

    public String thumbnailUrl;

    public long durationMillis;
}
