package com.zenvato.al_huda_live.live;

import android.arch.lifecycle.Observer;

import com.zenvato.al_huda_live.api.model.token.TokenResponse;

/**
 * Feeds each observed token back into the view model through replacePresentation, not to
 * the activity.
 */
final class ModelStateObserver implements Observer<TokenResponse> {

    private final LiveViewModel model;

    private ModelStateObserver(LiveViewModel model) {
        this.model = model;
    }

    public static Observer<TokenResponse> create(LiveViewModel model) {
        return new ModelStateObserver(model);
    }

    @Override
    public void onChanged(TokenResponse token) {
        model.replacePresentation(token);
    }
}
