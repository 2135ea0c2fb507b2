package com.zenvato.al_huda_live.common.model.response.playlist;

import b.d.a.u;

import java.util.List;

/**
 * The three column ids share PlaylistRow.data's key type, Long.
 */
public class PlaylistInfo {
    @u(name = "title_col_id")
    public Long titleColumnId;
    @u(name = "audio_col_id")
    public Long audioColumnId;
    @u(name = "iconiclink_col_id")
    public Long iconicLinkColumnId;
    @u(name = "sections")
    public List<PlaylistSection> sections = null;
}
