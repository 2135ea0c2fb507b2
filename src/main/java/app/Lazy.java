package app;

/**
 * A handle to a value. get() may compute it on first use; an implementation that caches returns
 * the same value on every later call.
 */
public interface Lazy<T> {
  T get();
}
