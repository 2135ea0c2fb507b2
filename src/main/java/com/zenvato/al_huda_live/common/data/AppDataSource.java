/*
 * Wraps a DAO for the single stored app record: writes are deferred into a Completable, and reads
 * pass straight through.
 */
package com.zenvato.al_huda_live.common.data;

import com.zenvato.al_huda_live.persistence.AppDao;
import com.zenvato.al_huda_live.persistence.AppEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public class AppDataSource {
    final AppDao dao;

    public AppDataSource(AppDao dao) {
        this.dao = dao;
    }

    public Completable saveApp(AppEntity app) {
        if (app == null) {
            return Completable.error(new IllegalArgumentException("App cannot be null"));
        }
        // A null entity or any id other than 1 yields an error Completable; the DAO write runs,
        // through SaveAppAction, only when the Completable is subscribed.
        if (app.getId() != 1) {
            return Completable.error(new IllegalArgumentException("ID should be always 1"));
        }
        return Completable.fromAction(SaveAppAction.create(this, app));
    }

    public Single<AppEntity> getApp() {
        return dao.loadApp();
    }
}
