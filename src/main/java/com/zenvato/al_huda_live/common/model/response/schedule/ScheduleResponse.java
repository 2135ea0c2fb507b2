/*
 * Schedule response body; items stays null if the JSON lacks that key.
 */
package com.zenvato.al_huda_live.common.model.response.schedule;

import com.squareup.moshi.Json;

import java.util.List;

public class ScheduleResponse {
    @Json(name = "items")
    public List<ScheduleItem> items = null;
}
