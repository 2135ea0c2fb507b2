/*
 * One playlist row: its row ID and a data map with Long keys and String values.
 */
package com.zenvato.al_huda_live.common.model.response.playlist;

import com.squareup.moshi.Json;

import java.util.Map;

public class PlaylistRow {
    @Json(name = "rowid")
    public Long rowId;
    @Json(name = "data")
    public Map<Long, String> data;
}
