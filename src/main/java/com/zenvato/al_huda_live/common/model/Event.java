package com.zenvato.al_huda_live.common.model;

import b.d.a.u;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok generates the getters, equals, hashCode and toString from all three fields.
 */
@Getter
@EqualsAndHashCode
@ToString
public class Event {
    @u(name = "start")
    private Date start;

    @u(name = "end")
    private Date end;

    @u(name = "summary")
    private String summary;
}
