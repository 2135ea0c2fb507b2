/*
 * Room implementation of AppDao. Saves go through AppInsertionAdapter inside a transaction, and
 * loads wrap a query for row id 1 in AppQueryCallable. Both paths share the RoomDatabase held in
 * __db, which the callable reads directly.
 */
package com.zenvato.al_huda_live.persistence;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import io.reactivex.Single;

public class AppDao_Impl implements AppDao {
  final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAppEntity;

  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppEntity = new AppInsertionAdapter(this, __db);
  }

  @Override
  public void saveApp(AppEntity app) {
    // The insert runs in a transaction; endTransaction() runs even when the insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppEntity.insert(app);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<AppEntity> loadApp() {
    final String _sql = "SELECT * FROM app WHERE id=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription, so loadApp itself touches no table; when
    // no row has id 1, the Single fails with EmptyResultSetException.
    return Single.fromCallable(new AppQueryCallable(this, _statement));
  }
}
