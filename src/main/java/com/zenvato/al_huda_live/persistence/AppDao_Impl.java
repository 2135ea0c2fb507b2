package com.zenvato.al_huda_live.persistence;

import a.a.b.b.g_2;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;

import d.b.r;

public class AppDao_Impl implements AppDao {
  final g_2 __db;

  private final EntityInsertionAdapter __insertionAdapterOfAppEntity;

  public AppDao_Impl(g_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppEntity = new AppInsertionAdapter(this, __db);
  }

  @Override
  public void saveApp(AppEntity app) {
    // The insert sits between b(), i() and d(); d() runs even when the insert throws.
    __db.b();
    try {
      __insertionAdapterOfAppEntity.insert(app);
      __db.i();
    } finally {
      __db.d();
    }
  }

  @Override
  public r<AppEntity> loadApp() {
    // Always reads id 1, so only entities saved with id 1 can be loaded back.
    final String _sql = "SELECT * FROM app WHERE id=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return r.a(new AppQueryCallable(this, _statement));
  }
}
