/*
 * Concrete Room database for the app table. createOpenHelper installs AppDatabaseCallback on the
 * SQLite helper, so the callback creates, drops and validates the schema as the file is opened.
 * The callback also reaches back into this instance to store the open handle, start the
 * invalidation tracker and run registered callbacks. The tracker watches the same table and
 * clearAllTables empties it. appDao lazily builds one AppDao_Impl that every caller shares.
 */
package com.zenvato.al_huda_live.persistence;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so the unsynchronized null check in appDao() sees a DAO fully built by another
   * thread.
   */
  private volatile AppDao _appDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The callback is built for schema version 1, and the first hash string here is the same value
    // createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AppDatabaseCallback(this, 1), "c6a0fe9e59d0ecd453b413b5fed91a2e", "c1a0d143e1f81705dc88292eb155924e");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the app table is tracked, matching the single table the callback creates.
    return new InvalidationTracker(this, "app");
  }

  /**
   * Deletes every row of every table in one transaction; the tables themselves stay.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public AppDao appDao() {
    // Fast path without locking; the synchronized block checks again, so two racing threads still
    // end up with one instance.
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDao_Impl(this);
        }
        return _appDao;
      }
    }
  }

  /**
   * Holds the owning database so the lifecycle hooks can store its handle and run its registered
   * callbacks.
   */
  static class AppDatabaseCallback extends RoomOpenHelper.Delegate {
    final AppDatabase_Impl database;

    AppDatabaseCallback(AppDatabase_Impl database, int version) {
      super(version);
      this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
      // NOT NULL and key flags here must match the expected columns checked in validateMigration().
      _db.execSQL("CREATE TABLE IF NOT EXISTS `app` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `recordings` TEXT, `events` TEXT, PRIMARY KEY(`id`))");
      // INSERT OR REPLACE on a fixed id keeps room_master_table at one identity row even if
      // createAllTables runs again.
      _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c6a0fe9e59d0ecd453b413b5fed91a2e\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
      _db.execSQL("DROP TABLE IF EXISTS `app`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
      // mCallbacks is checked for null before iterating, and registered callbacks run in list
      // order.
      if (database.mCallbacks != null) {
        int _size = database.mCallbacks.size();
        for (int _i = 0; _i < _size; _i++) {
          database.mCallbacks.get(_i).onCreate(_db);
        }
      }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
      // The handle is stored before the tracker is set up and the callbacks run, so they can use it.
      database.mDatabase = _db;
      database.internalInitInvalidationTracker(_db);
      if (database.mCallbacks != null) {
        int _size = database.mCallbacks.size();
        for (int _i = 0; _i < _size; _i++) {
          database.mCallbacks.get(_i).onOpen(_db);
        }
      }
    }

    @Override
    protected void validateMigration(SupportSQLiteDatabase _db) {
      // Expected shape of app: id is a NOT NULL integer at primary-key position 1, version is NOT
      // NULL, recordings and events are nullable text, with no foreign keys or indices.
      final HashMap<String, TableInfo.Column> _columnsApp = new HashMap<String, TableInfo.Column>(4);
      _columnsApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
      _columnsApp.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
      _columnsApp.put("recordings", new TableInfo.Column("recordings", "TEXT", false, 0));
      _columnsApp.put("events", new TableInfo.Column("events", "TEXT", false, 0));
      final HashSet<TableInfo.ForeignKey> _foreignKeysApp = new HashSet<TableInfo.ForeignKey>(0);
      final HashSet<TableInfo.Index> _indicesApp = new HashSet<TableInfo.Index>(0);
      final TableInfo _infoApp = new TableInfo("app", _columnsApp, _foreignKeysApp, _indicesApp);
      // The live table is read back and compared as a whole; any difference in columns, keys or
      // indices fails the open with both descriptions in the message.
      final TableInfo _existingApp = TableInfo.read(_db, "app");
      if (! _infoApp.equals(_existingApp)) {
        throw new IllegalStateException("Migration didn't properly handle app(com.zenvato.al_huda_live.persistence.App).\n"
                + " Expected:\n" + _infoApp + "\n"
                + " Found:\n" + _existingApp);
      }
    }
  }
}
