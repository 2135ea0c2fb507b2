package com.zenvato.al_huda_live.persistence;

import a.a.b.b.g_2;

class AppInsertionAdapter extends a.a.b.b.c_2<AppEntity> {
  final AppDao_Impl dao;

  AppInsertionAdapter(AppDao_Impl dao, g_2 database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // REPLACE makes a save with an existing id overwrite the row instead of failing on the primary
    // key.
    return "INSERT OR REPLACE INTO `app`(`id`,`version`,`recordings`,`events`) VALUES (?,?,?,?)";
  }

  @Override
  public void a(a.a.b.a.f_2 stmt, AppEntity value) {
    // Indexes are 1-based and follow the column order in the SQL above.
    stmt.a(1, value.getId());
    stmt.a(2, value.getVersion());
    // Null strings are bound as SQL NULL; both columns allow it.
    if (value.getRecordings() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.getRecordings());
    }
    if (value.getEvents() == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.getEvents());
    }
  }
}
