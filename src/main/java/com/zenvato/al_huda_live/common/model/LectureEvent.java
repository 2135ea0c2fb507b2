package com.zenvato.al_huda_live.common.model;

import b.d.a.u;

import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Equality covers dateTime and the entire events list, element by element.
 */
@Getter
@EqualsAndHashCode
@ToString
public class LectureEvent {
    @u(name = "datetime")
    private Date dateTime;

    @u(name = "events")
    private List<Event> events;
}
