package com.zenvato.al_huda_live.persistence;

import a.a.b.b.g_2;
import a.a.b.b.j_2;

import io.reactivex.Single;

public class AppDao_Impl implements AppDao {
  final g_2 __db;

  private final a.a.b.b.c_2 __insertionAdapterOfAppEntity;

  public AppDao_Impl(g_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppEntity = new AppInsertionAdapter(this, __db);
  }

  @Override
  public void saveApp(AppEntity app) {
    // The insert sits between b(), i() and d(); d() runs even when the insert throws.
    __db.b();
    try {
      __insertionAdapterOfAppEntity.a(app);
      __db.i();
    } finally {
      __db.d();
    }
  }

  @Override
  public Single<AppEntity> loadApp() {
    // Always reads id 1, so only entities saved with id 1 can be loaded back.
    final String _sql = "SELECT * FROM app WHERE id=1";
    final j_2 _statement = j_2.a(_sql, 0);
    return Single.fromCallable(new AppQueryCallable(this, _statement));
  }
}
