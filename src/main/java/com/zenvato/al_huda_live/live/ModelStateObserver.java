package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.Observer;

import com.zenvato.al_huda_live.data.source.model.Presentation;

/**
 * Feeds each observed presentation back into the view model through replacePresentation, not to
 * the activity.
 */
final class ModelStateObserver implements Observer<Presentation> {

    private final LiveViewModel model;

    private ModelStateObserver(LiveViewModel model) {
        this.model = model;
    }

    public static Observer<Presentation> create(LiveViewModel model) {
        return new ModelStateObserver(model);
    }

    @Override
    public void onChanged(Presentation presentationData) {
        model.replacePresentation(presentationData);
    }
}
