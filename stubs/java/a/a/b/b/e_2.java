// Stands for android.arch.persistence.room.InvalidationTracker (Room 1.1.1).
package a.a.b.b;

import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;

public class e_2 extends InvalidationTracker {

  public e_2(RoomDatabase database, String... tableNames) {
    super(database, tableNames);
  }
}
