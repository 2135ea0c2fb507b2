/*
 * A section of a playlist response, holding the rows read from the playlistrows key.
 */
package com.zenvato.al_huda_live.common.model.response.playlist;

import com.squareup.moshi.Json;

import java.util.List;

public class PlaylistSection {
    @Json(name = "playlistrows")
    public List<PlaylistRow> playlistRows = null;
}
