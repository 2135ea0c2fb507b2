package com.zenvato.al_huda_live.persistence;

import a.a.b.a.c_2;
import a.a.b.b.a_2;
import a.a.b.b.e_2;
import a.a.b.b.i_2;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unsynchronized first check in appDao() only sees a fully built instance.
   */
  private volatile AppDao _appDao;

  @Override
  protected c_2 a(a_2 configuration) {
    // The first hash must equal the one the create callback writes into room_master_table.
    final i_2 _openCallback = new i_2(configuration, new AppDatabaseCallback(this, 1), "c6a0fe9e59d0ecd453b413b5fed91a2e", "c1a0d143e1f81705dc88292eb155924e");
    final c_2.b_2.a_2 _sqliteConfigBuilder = c_2.b_2.a(configuration.b);
    _sqliteConfigBuilder.a(configuration.c);
    _sqliteConfigBuilder.a(_openCallback);
    final c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected e_2 c() {
    return new e_2(this, "app");
  }

  @Override
  public AppDao appDao() {
    if (_appDao != null) {
      return _appDao;
    } else {
      // Second null check inside the lock keeps two racing callers from each building a DAO.
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDao_Impl(this);
        }
        return _appDao;
      }
    }
  }
}
