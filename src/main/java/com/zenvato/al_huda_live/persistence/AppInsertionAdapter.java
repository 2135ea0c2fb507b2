/*
 * Binds an AppEntity onto Room's insert statement; AppDao_Impl.saveApp runs it inside its
 * transaction.
 */
package com.zenvato.al_huda_live.persistence;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

class AppInsertionAdapter extends EntityInsertionAdapter<AppEntity> {
  final AppDao_Impl dao;

  AppInsertionAdapter(AppDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR REPLACE makes a save with an existing id overwrite that row instead of failing on the
    // primary key.
    return "INSERT OR REPLACE INTO `app`(`id`,`version`,`recordings`,`events`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, AppEntity value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getVersion());
    // Placeholders are 1-based in column order; null strings are bound as SQL NULL, which the
    // nullable text columns accept.
    if (value.getRecordings() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getRecordings());
    }
    if (value.getEvents() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getEvents());
    }
  }
}
