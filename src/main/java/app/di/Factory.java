package app.di;

import javax.inject.Provider;

/**
 * An unscoped provider: each get() may build a new instance. ScopedProvider.of wraps one to share
 * a single instance.
 */
public interface Factory<T> extends Provider<T> {
}
