package app.di;

import app.Lazy;

public final class InstanceProvider<T> implements Factory<T>, Lazy<T> {

  private static final InstanceProvider<Object> NULL_INSTANCE = new InstanceProvider<>(null);


  private final T instance;

  private InstanceProvider(T instance) {
    this.instance = instance;
  }

  /** Returns a provider that always provides the same instance when you call {@link #get()}. */
  public static <T> Factory<T> of(T instance) {
    // Null is rejected, so get() on a provider made by of() never returns null.
    Preconditions.checkNotNull(instance, "instance cannot be null");
    return new InstanceProvider<>(instance);
  }

  @Override
  public T get() {
    return instance;
  }
}
