// Stands for android.arch.persistence.room.EmptyResultSetException (Room rxjava2 1.1.1).
package a.a.b.b;

import android.arch.persistence.room.EmptyResultSetException;

public class b_2 extends EmptyResultSetException {

  public b_2(String message) {
    super(message);
  }
}
