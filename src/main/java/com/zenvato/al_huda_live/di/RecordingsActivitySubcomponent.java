package com.zenvato.al_huda_live.di;

import app.functional.Consumer;
import com.zenvato.al_huda_live.recordings.RecordingsActivity;

/**
 * Typed to RecordingsActivity; its Builder adds nothing to Consumer.Step.
 */
public interface RecordingsActivitySubcomponent extends Consumer<RecordingsActivity> {
    abstract class Builder extends Consumer.Step<RecordingsActivity> {

    }
}
