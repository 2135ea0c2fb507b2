/*
 * Passes saving and loading of the stored app record straight to AppDataSource. Network
 * reachability is checked through a Single that reads connectivity again each time it is
 * subscribed.
 */
package com.zenvato.al_huda_live.common.repository;

import android.content.Context;

import com.zenvato.al_huda_live.common.data.AppDataSource;
import com.zenvato.al_huda_live.persistence.AppEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public class AppRepository {

    private final AppDataSource dataSource;

    public AppRepository(AppDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Completable saveApp(AppEntity appEntity) {
        return dataSource.saveApp(appEntity);
    }

    public Single<AppEntity> loadApp() {
        return dataSource.getApp();
    }

    /**
     * Nothing is read until subscription, and each subscription checks afresh.
     */
    public Single<Boolean> isNetworkAvailable(Context context) {
        return Single.create(ConnectivityOnSubscribe.create(context));
    }
}
