package com.zenvato.al_huda_live.common.model.response.playlist;

import b.d.a.u;

import java.util.List;

public class PlaylistSection {
    /**
     * Null unless populated; treat it the same as an empty list.
     */
    @u(name = "playlistrows")
    public List<PlaylistRow> playlistRows = null;
}
