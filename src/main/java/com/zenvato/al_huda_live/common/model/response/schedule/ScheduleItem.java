package com.zenvato.al_huda_live.common.model.response.schedule;

import b.d.a.u;

public class ScheduleItem {
    /**
     * A boxed Integer, so it can be null and must not be compared with ==.
     */
    @u(name = "id")
    public Integer id;
}
