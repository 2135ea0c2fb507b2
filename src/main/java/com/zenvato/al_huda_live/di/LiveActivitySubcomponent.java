package com.zenvato.al_huda_live.di;

import app.functional.Consumer;
import com.zenvato.al_huda_live.live.LiveActivity;

/**
 * Typed to LiveActivity; its Builder adds nothing to Consumer.Step.
 */
public interface LiveActivitySubcomponent extends Consumer<LiveActivity> {

    abstract class Builder extends Consumer.Step<LiveActivity> {

    }
}
