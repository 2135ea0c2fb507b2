// Stands for android.arch.persistence.room.RoomOpenHelper (Room 1.1.1); a_2 for its Delegate.
package a.a.b.b;

import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.RoomOpenHelper;

public class i_2 extends RoomOpenHelper {

  public i_2(DatabaseConfiguration configuration, RoomOpenHelper.Delegate delegate,
      String identityHash, String legacyHash) {
    super(configuration, delegate, identityHash, legacyHash);
  }

  /** RoomOpenHelper.Delegate: subclasses override its methods under their real names. */
  public abstract static class a_2 extends RoomOpenHelper.Delegate {

    public a_2(int version) {
      super(version);
    }
  }
}
