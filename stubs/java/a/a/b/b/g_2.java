// Stands for android.arch.persistence.room.RoomDatabase (Room 1.1.1). The app's database extends it.
// It also opens up, under the names the app uses, the protected members that the app's open-helper
// delegate (AppDatabaseCallback, a separate class, not a subclass) reaches.
package a.a.b.b;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.RoomDatabase;
import android.database.Cursor;

import java.util.List;

public abstract class g_2 extends RoomDatabase {
  /** mCallbacks, as init sets it from the configuration. */
  public List<RoomDatabase.Callback> f;

  /**
   * mDatabase. A field write cannot be handed on, so a(db), which the delegate calls right after
   * setting this, copies it into mDatabase.
   */
  public volatile SupportSQLiteDatabase a_5;

  @Override
  public void init(DatabaseConfiguration configuration) {
    super.init(configuration);
    f = mCallbacks;
  }

  /** internalInitInvalidationTracker(db). */
  public void a(SupportSQLiteDatabase db) {
    mDatabase = a_5;
    internalInitInvalidationTracker(db);
  }

  /** beginTransaction(). */
  public void b() {
    beginTransaction();
  }

  /** setTransactionSuccessful(). */
  public void i() {
    setTransactionSuccessful();
  }

  /** endTransaction(). */
  public void d() {
    endTransaction();
  }

  /** query(SupportSQLiteQuery). */
  public Cursor a(SupportSQLiteQuery query) {
    return query(query);
  }
}
