/*
 * Builds an immutable map from keys to providers, which the factory then hands back unchanged on
 * every get(). A builder fills a linked map in insertion order, and build() wraps that map in a
 * read-only view.
 */
package app.di;

import app.Lazy;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

public final class MapProviderFactory<K,V> implements Factory<Map<K, Provider<V>>>, Lazy<Map<K, Provider<V>>> {

  public static <K, V> Builder<K, V> builder(int size) {
    return new Builder<K, V>(size);
  }

  private final Map<K, Provider<V>> map;

  private MapProviderFactory(Map<K, Provider<V>> map) {
    this.map = Collections.unmodifiableMap(map);
  }

  @Override
  public  Map<K, Provider<V>> get() {
    return map;
  }

  /**
   * A builder for immutable map whose values are providers.
   * @param <K> key type
   * @param <V> value type
   */
  public static final class Builder<K,V> {

    private final LinkedHashMap<K, Provider<V>> map;

    private Builder(int size) {
      this.map =
          DaggerCollections.newLinkedHashMapWithExpectedSize(size);
    }

    public Builder<K,V> put(
        K key, Provider<V> providerOfValue) {
      // A null key or null provider throws NullPointerException with the message key or provider.
      map.put(Preconditions.checkNotNull(key, "key"), Preconditions.checkNotNull(providerOfValue, "provider"));
      return this;
    }

    public MapProviderFactory<K,V> build() {
      return new MapProviderFactory<>(map);
    }
  }
}
