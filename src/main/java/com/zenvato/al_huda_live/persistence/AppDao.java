/*
 * Contract for storing and asynchronously loading the single app record.
 */
package com.zenvato.al_huda_live.persistence;

import io.reactivex.Single;

public interface AppDao {
    void saveApp(AppEntity app);

    Single<AppEntity> loadApp();
}
