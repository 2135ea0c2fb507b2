/*
 * A dated group of Events read by Moshi from the keys datetime and events, with Lombok generating
 * getters, equality and toString.
 */
package com.zenvato.al_huda_live.common.model;

import com.squareup.moshi.Json;

import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class LectureEvent {
    @Json(name = "datetime")
    private Date dateTime;

    @Json(name = "events")
    private List<Event> events;
}
