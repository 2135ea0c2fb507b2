/*
 * Schedule response entry; only its integer id is read from JSON.
 */
package com.zenvato.al_huda_live.common.model.response.schedule;

import com.squareup.moshi.Json;

public class ScheduleItem {
    @Json(name = "id")
    public Integer id;
}
