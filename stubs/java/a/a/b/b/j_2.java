// Stands for android.arch.persistence.room.RoomSQLiteQuery (Room 1.1.1). Its constructor is private,
// so this wraps one from the real pool and serves as the query itself.
package a.a.b.b;

import android.arch.persistence.db.SupportSQLiteProgram;
import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.room.RoomSQLiteQuery;

public class j_2 implements SupportSQLiteQuery {
  private final RoomSQLiteQuery query;

  private j_2(RoomSQLiteQuery query) {
    this.query = query;
  }

  /** RoomSQLiteQuery.acquire(String, int). */
  public static j_2 a(String sql, int argumentCount) {
    return new j_2(RoomSQLiteQuery.acquire(sql, argumentCount));
  }

  /** getSql(). */
  public String a() {
    return query.getSql();
  }

  /** release(): hands the query back to the pool. */
  public void b() {
    query.release();
  }

  @Override
  public String getSql() {
    return query.getSql();
  }

  @Override
  public void bindTo(SupportSQLiteProgram statement) {
    query.bindTo(statement);
  }

  @Override
  public int getArgCount() {
    return query.getArgCount();
  }
}
