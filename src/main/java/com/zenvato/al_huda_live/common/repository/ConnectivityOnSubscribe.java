/*
 * Emits true to each subscriber when the system reports an active network that is connected, and
 * false otherwise; AppRepository wraps it in a Single.
 */
package com.zenvato.al_huda_live.common.repository;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Reads connectivity afresh on every subscription. It holds the given context for as long as this
 * object lives.
 */
final class ConnectivityOnSubscribe implements SingleOnSubscribe<Boolean> {
    private final Context context;

    /**
     * Private, so instances come only from create.
     */
    private ConnectivityOnSubscribe(Context context) {
        this.context = context;
    }

    public static SingleOnSubscribe<Boolean> create(Context context) {
        return new ConnectivityOnSubscribe(context);
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> e) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is why the next line
        // checks for null before asking isConnected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        e.onSuccess(isConnected);
    }
}
