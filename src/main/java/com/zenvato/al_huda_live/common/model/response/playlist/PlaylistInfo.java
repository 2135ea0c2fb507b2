/*
 * Moshi model for a playlist response; @Json maps snake_case keys such as title_col_id onto the
 * three column-ID fields, and sections stays null when the key is absent.
 */
package com.zenvato.al_huda_live.common.model.response.playlist;

import com.squareup.moshi.Json;

import java.util.List;

public class PlaylistInfo {
    @Json(name = "title_col_id")
    public Long titleColumnId;
    @Json(name = "audio_col_id")
    public Long audioColumnId;
    @Json(name = "iconiclink_col_id")
    public Long iconicLinkColumnId;
    @Json(name = "sections")
    public List<PlaylistSection> sections = null;
}
