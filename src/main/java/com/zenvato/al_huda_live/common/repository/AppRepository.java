package com.zenvato.al_huda_live.common.repository;

import android.content.Context;

import com.zenvato.al_huda_live.common.data.AppDataSource;
import com.zenvato.al_huda_live.persistence.AppEntity;

import d.b.b_2;
import d.b.r;

/**
 * Passes calls through to the data source unchanged.
 */
public class AppRepository {

    private final AppDataSource dataSource;

    public AppRepository(AppDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public b_2 saveEvent(AppEntity appEntity) {
        return dataSource.saveApp(appEntity);
    }

    public r<AppEntity> loadAllEvents() {
        return dataSource.getApp();
    }

    /**
     * Builds a new connectivity check, bound to the given context, on every call.
     */
    public r<Boolean> isNetworkAvailable(Context context) {
        return r.a(ConnectivityOnSubscribe.create(context));
    }
}
