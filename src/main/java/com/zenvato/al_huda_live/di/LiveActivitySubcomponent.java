package com.zenvato.al_huda_live.di;

import app.functional.b_2;
import com.zenvato.al_huda_live.live.LiveActivity;

/**
 * Typed to LiveActivity; its Builder adds nothing to b_2.a_2.
 */
public interface LiveActivitySubcomponent extends b_2<LiveActivity> {

    abstract class Builder extends b_2.a_2<LiveActivity> {

    }
}
