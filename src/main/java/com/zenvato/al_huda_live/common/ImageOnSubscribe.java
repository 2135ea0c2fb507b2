package com.zenvato.al_huda_live.common;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Hands each subscriber to CommonUtils.downloadImage with the URL given at
 * creation. Its exceptions propagate to the caller.
 */
final class ImageOnSubscribe implements SingleOnSubscribe {

    private final String url;

    private ImageOnSubscribe(String url) {
        this.url = url;
    }

    public static SingleOnSubscribe create(String url) {
        return new ImageOnSubscribe(url);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        CommonUtils.downloadImage(url, emitter);
    }
}
