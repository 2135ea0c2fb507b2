/*
 * One calendar entry read by Moshi from the JSON keys start, end and summary, with Lombok
 * generating getters, equality and toString.
 */
package com.zenvato.al_huda_live.common.model;

import com.squareup.moshi.Json;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class Event {
    @Json(name = "start")
    private Date start;

    @Json(name = "end")
    private Date end;

    @Json(name = "summary")
    private String summary;
}
