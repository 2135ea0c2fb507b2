package com.zenvato.al_huda_live.common.model.response.playlist;

import b.d.a.u;

import java.util.Map;

public class PlaylistRow {
    @u(name = "rowid")
    public Long rowId;
    /**
     * Keyed by Long, the same type as the column ids in PlaylistInfo.
     */
    @u(name = "data")
    public Map<Long, String> data;
}
