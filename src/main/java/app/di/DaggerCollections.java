package app.di;

import java.util.LinkedHashMap;

public final class DaggerCollections {

  private DaggerCollections() {
  }

  /**
   * Returns an empty map whose initial capacity holds expectedSize entries under the default load
   * factor of 0.75 without a rehash.
   */
  public static <K, V> LinkedHashMap<K, V> newLinkedHashMapWithExpectedSize(int expectedSize) {
    return new LinkedHashMap<>(calculateInitialCapacity(expectedSize));
  }

  private static int calculateInitialCapacity(int expectedSize) {
    // Small sizes get one spare slot. Larger ones are divided by the load factor, plus one for the
    // rounding down of the int cast.
    return (expectedSize < 3) ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
  }
}
