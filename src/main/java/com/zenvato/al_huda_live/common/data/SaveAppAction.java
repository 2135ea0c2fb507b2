package com.zenvato.al_huda_live.common.data;

import com.zenvato.al_huda_live.persistence.AppEntity;

import d.b.d.a_2;

/**
 * Defers the DAO write until run() is invoked, rather than doing it at creation.
 */
final class SaveAppAction implements a_2 {
    private final AppDataSource dataSource;
    private final AppEntity app;

    public static a_2 create(AppDataSource dataSource, AppEntity app) {
        return new SaveAppAction(dataSource, app);
    }

    private SaveAppAction(AppDataSource dataSource, AppEntity app) {
        this.dataSource = dataSource;
        this.app = app;
    }

    @Override
    public void run() throws Exception {
        // Reads the package-private dao field of the data source.
        dataSource.dao.saveApp(app);
    }
}
