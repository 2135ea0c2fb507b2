/*
 * Declares the Retrofit endpoints, each returning an RxJava Single that emits one parsed body or
 * an error. The schedule, playlist and token calls parse JSON. getConfig reads an XML file whose
 * model uses Simple XML annotations, so it needs a service built with createWithXml.
 */
package com.zenvato.al_huda_live.api;

import com.zenvato.al_huda_live.api.model.config.AppConfig;
import com.zenvato.al_huda_live.api.model.token.TokenResponse;
import com.zenvato.al_huda_live.common.model.response.schedule.ScheduleResponse;
import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistInfo;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiService {

    @GET("/wp-json/gi/giml/subgroup/{subgroupId}/combo")
    Single<ScheduleResponse> getCombo(@Path("subgroupId") int subgroupId);

    @GET("/wp-json/gi/giml/subgroup/{subgroupId}/playlist/{comboItemId}")
    Single<PlaylistInfo> getPlaylistItem(@Path("subgroupId") int subgroupId, @Path("comboItemId") int comboItemId);

    @GET("/apps/com.zenvato.alhudalive/config.xml")
    Single<AppConfig> getConfig();
    @GET("/getjwt")
    Single<TokenResponse> getJwt();
}
