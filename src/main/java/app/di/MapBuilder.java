package app.di;

import java.util.Collections;
import java.util.Map;

/**
 * Builds a read-only map that keeps the order of the put calls. Unlike MapProviderFactory.Builder,
 * it takes plain values and does not reject nulls.
 */
public final class MapBuilder<K, V> {
  private final Map<K, V> contributions;

  private MapBuilder(int size) {
    contributions = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
  }

  /** Creates a builder sized for size entries. */
  public static <K, V> MapBuilder<K, V> newMapBuilder(int size) {
    return new MapBuilder<>(size);
  }

  public MapBuilder<K, V> put(K key, V value) {
    contributions.put(key, value);
    return this;
  }

  public Map<K, V> build() {
    if (contributions.isEmpty()) {
      return Collections.emptyMap();
    }
    return Collections.unmodifiableMap(contributions);
  }
}
