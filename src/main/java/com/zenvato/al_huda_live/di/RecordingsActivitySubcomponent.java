package com.zenvato.al_huda_live.di;

import app.functional.b_2;
import com.zenvato.al_huda_live.recordings.RecordingsActivity;

/**
 * Typed to RecordingsActivity; its Builder adds nothing to b_2.a_2.
 */
public interface RecordingsActivitySubcomponent extends b_2<RecordingsActivity> {
    abstract class Builder extends b_2.a_2<RecordingsActivity> {

    }
}
