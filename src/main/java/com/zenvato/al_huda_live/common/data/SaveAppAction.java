/*
 * Deferred write used by AppDataSource.saveApp: when the Completable runs it, the already checked
 * entity is passed to the DAO, and any exception becomes the Completable's error.
 */
package com.zenvato.al_huda_live.common.data;

import com.zenvato.al_huda_live.persistence.AppEntity;

import io.reactivex.functions.Action;

final class SaveAppAction implements Action {
    private final AppDataSource dataSource;
    private final AppEntity app;

    public static Action create(AppDataSource dataSource, AppEntity app) {
        return new SaveAppAction(dataSource, app);
    }

    private SaveAppAction(AppDataSource dataSource, AppEntity app) {
        this.dataSource = dataSource;
        this.app = app;
    }

    @Override
    public void run() throws Exception {
        dataSource.dao.saveApp(app);
    }
}
