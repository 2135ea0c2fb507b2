// Stands for android.arch.persistence.room.util.TableInfo (Room 1.1.1); a_3, b_2 and d_2 for its
// Column, ForeignKey and Index. TableInfo and its parts compare by exact class, so these wrap the
// real objects instead of extending them, and equality is the real TableInfo's.
package a.a.b.b.b;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class a_2 {
  private final TableInfo info;

  private a_2(TableInfo info) {
    this.info = info;
  }

  public a_2(String name, Map<String, a_3> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
    Map<String, TableInfo.Column> realColumns = new HashMap<>();
    for (Map.Entry<String, a_3> entry : columns.entrySet()) {
      realColumns.put(entry.getKey(), entry.getValue().column);
    }
    Set<TableInfo.ForeignKey> realForeignKeys = new HashSet<>();
    for (b_2 foreignKey : foreignKeys) {
      realForeignKeys.add(foreignKey.foreignKey);
    }
    Set<TableInfo.Index> realIndices = new HashSet<>();
    for (d_2 index : indices) {
      realIndices.add(index.index);
    }
    this.info = new TableInfo(name, realColumns, realForeignKeys, realIndices);
  }

  /** TableInfo.read(SupportSQLiteDatabase, String). */
  public static a_2 a(SupportSQLiteDatabase database, String tableName) {
    return new a_2(TableInfo.read(database, tableName));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof a_2 && info.equals(((a_2) o).info);
  }

  @Override
  public int hashCode() {
    return info.hashCode();
  }

  @Override
  public String toString() {
    return info.toString();
  }

  /** TableInfo.Column. */
  public static class a_3 {
    final TableInfo.Column column;

    public a_3(String name, String type, boolean notNull, int primaryKeyPosition) {
      column = new TableInfo.Column(name, type, notNull, primaryKeyPosition);
    }
  }

  /** TableInfo.ForeignKey. */
  public static class b_2 {
    final TableInfo.ForeignKey foreignKey;

    b_2(TableInfo.ForeignKey foreignKey) {
      this.foreignKey = foreignKey;
    }
  }

  /** TableInfo.Index. */
  public static class d_2 {
    final TableInfo.Index index;

    d_2(TableInfo.Index index) {
      this.index = index;
    }
  }
}
