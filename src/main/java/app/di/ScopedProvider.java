/*
 * Wraps a provider so its first result is computed once and then cached for every later call,
 * using double-checked locking on a volatile field.
 */
package app.di;

import app.Lazy;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T>, Lazy<T> {
  private static final Object UNINITIALIZED = new Object();

  public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
    Preconditions.checkNotNull(delegate);
    // A delegate that is already scoped is returned as is, so wrapping twice adds no extra layer.
    return (delegate instanceof ScopedProvider) ? delegate : new ScopedProvider<>(delegate);
  }

  private volatile Provider<T> provider;
  private volatile Object cachedValue = UNINITIALIZED;

  private ScopedProvider(Provider<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
  @Override
  public T get() {
    Object result = cachedValue;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = cachedValue;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // Re-reading after provider.get() catches a recursive get() from inside the delegate
          // that already stored a value; the same object is accepted, but a different one throws.
          Object value = cachedValue;
          if (value == UNINITIALIZED || value == result) {
            cachedValue = result;
            provider = null;
          } else {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + value
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
        }
      }
    }
    return (T) result;
  }
}
