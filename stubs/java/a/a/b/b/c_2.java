// Stands for android.arch.persistence.room.EntityInsertionAdapter (Room 1.1.1).
package a.a.b.b;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

public abstract class c_2<T> extends EntityInsertionAdapter<T> {

  public c_2(RoomDatabase database) {
    super(database);
  }

  /** insert(T). */
  public final void a(T entity) {
    insert(entity);
  }
}
