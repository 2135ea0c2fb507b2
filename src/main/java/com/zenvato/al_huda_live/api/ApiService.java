package com.zenvato.al_huda_live.api;

import com.zenvato.al_huda_live.api.model.config.AppConfig;
import com.zenvato.al_huda_live.api.model.token.TokenResponse;
import com.zenvato.al_huda_live.common.model.response.schedule.ScheduleResponse;
import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistInfo;

import d.b.r;

import i.c.d_2;
import i.c.o;

public interface ApiService {

    /**
     * The {subgroupId} and {comboItemId} placeholders are filled from the parameters annotated
     * with the same names.
     */
    @d_2("/wp-json/gi/giml/subgroup/{subgroupId}/combo")
    r<ScheduleResponse> getCombo(@o("subgroupId") int subgroupId);

    @d_2("/wp-json/gi/giml/subgroup/{subgroupId}/playlist/{comboItemId}")
    r<PlaylistInfo> getPlaylistItem(@o("subgroupId") int subgroupId, @o("comboItemId") int comboItemid);

    /**
     * The path names a fixed application id, not the running package.
     */
    @d_2("/apps/com.zenvato.alhudalive/config.xml")
    r<AppConfig> getConfig();
    @d_2("/getjwt")
    r<TokenResponse> getJwt();
}
