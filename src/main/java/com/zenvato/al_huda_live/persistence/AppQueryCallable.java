/*
 * Runs the prepared app query against the DAO's database and turns its first row into an
 * AppEntity, throwing when no row comes back. The Single from AppDao_Impl.loadApp calls it on each
 * subscription.
 */
package com.zenvato.al_huda_live.persistence;

import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.concurrent.Callable;

class AppQueryCallable implements Callable<AppEntity> {
  final AppDao_Impl dao;
  final RoomSQLiteQuery statement;

  AppQueryCallable(AppDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public AppEntity call() throws Exception {
    final Cursor _cursor = dao.__db.query(statement);
    try {
      // Indices are looked up by name once before reading; getColumnIndexOrThrow fails if the
      // result lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfRecordings = _cursor.getColumnIndexOrThrow("recordings");
      final int _cursorIndexOfEvents = _cursor.getColumnIndexOrThrow("events");
      final AppEntity _result;
      // Only the first row is read; for id=1 there is at most one, since id is the primary key.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result = new AppEntity(_tmpId,_tmpVersion);
        final String _tmpRecordings;
        _tmpRecordings = _cursor.getString(_cursorIndexOfRecordings);
        _result.setRecordings(_tmpRecordings);
        final String _tmpEvents;
        _tmpEvents = _cursor.getString(_cursorIndexOfEvents);
        _result.setEvents(_tmpEvents);
      } else {
        _result = null;
      }
      // RxJava Singles cannot emit null, so an empty result becomes an error instead.
      if (_result == null) {
        throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the acquired query to Room only when this callable is finalized, so repeated
   * subscriptions can still run it.
   */
  @Override
  protected void finalize() {
    statement.release();
  }
}
