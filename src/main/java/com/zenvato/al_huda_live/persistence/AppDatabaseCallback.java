package com.zenvato.al_huda_live.persistence;

import a.a.b.b.g_2;
import a.a.b.b.i_2;

import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

class AppDatabaseCallback extends i_2.a_2 {
  final AppDatabase_Impl database;

  /**
   * The version is handed to the base callback unchanged.
   */
  AppDatabaseCallback(AppDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
    // NOT NULL and key flags here must match the expected columns checked in validateMigration().
    _db.execSQL("CREATE TABLE IF NOT EXISTS `app` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `recordings` TEXT, `events` TEXT, PRIMARY KEY(`id`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Row 42 stores the schema hash; it must match the first hash given to the open callback.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c6a0fe9e59d0ecd453b413b5fed91a2e\")");
  }

  @Override
  public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
    // Drops the table and every stored row with it.
    _db.execSQL("DROP TABLE IF EXISTS `app`");
  }

  @Override
  protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
    // The callback list may be null; when present, each entry is notified in list order.
    if (database.f != null) {
      int _size = database.f.size();
      for (int _i = 0; _i < _size; _i++) {
        ((g_2.Callback) database.f.get(_i)).onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
    // The handle is stored before database.a and the callbacks run, so they can use it.
    database.a_5 = _db;
    database.a(_db);
    if (database.f != null) {
      int _size = database.f.size();
      for (int _i = 0; _i < _size; _i++) {
        ((g_2.Callback) database.f.get(_i)).onOpen(_db);
      }
    }
  }

  @Override
  protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
    // Expected shape: id is primary-key column 1, the others are not part of the key.
    final HashMap<String, TableInfo.Column> _columnsApp = new HashMap<String, TableInfo.Column>(4);
    _columnsApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
    _columnsApp.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
    _columnsApp.put("recordings", new TableInfo.Column("recordings", "TEXT", false, 0));
    _columnsApp.put("events", new TableInfo.Column("events", "TEXT", false, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysApp = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesApp = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoApp = new TableInfo("app", _columnsApp, _foreignKeysApp, _indicesApp);
    final TableInfo _existingApp = TableInfo.read(_db, "app");
    // Any difference from the table on disk aborts opening, with both shapes in the message.
    if (! _infoApp.equals(_existingApp)) {
      throw new IllegalStateException("Migration didn't properly handle app(com.zenvato.al_huda_live.persistence.App).\n"
              + " Expected:\n" + _infoApp + "\n"
              + " Found:\n" + _existingApp);
    }
  }
}
