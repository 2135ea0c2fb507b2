package com.zenvato.al_huda_live.common.data;

import com.zenvato.al_huda_live.persistence.AppDao;
import com.zenvato.al_huda_live.persistence.AppEntity;

import d.b.b_2;
import d.b.r;

/**
 * The app row is kept under a fixed id, and saveApp refuses any other id.
 */
public class AppDataSource {
    final AppDao dao;

    public AppDataSource(AppDao dao) {
        this.dao = dao;
    }

    public b_2 saveApp(AppEntity app) {
        // Checked first because getId() is called on the next line.
        if (app == null) {
            return b_2.a(new IllegalArgumentException("App cannot be null"));
        }
        // Only id 1 is accepted, so every save targets the same single record.
        if (app.getId() != 1) {
            return b_2.a(new IllegalArgumentException("ID should be always 1"));
        }
        return b_2.a(SaveAppAction.create(this, app));
    }

    public r<AppEntity> getApp() {
        return dao.loadApp();
    }
}
