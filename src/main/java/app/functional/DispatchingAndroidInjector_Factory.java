/*
 * Gives code outside this package a way to build a DispatchingAndroidInjector, whose constructor
 * is package-private; the map is stored as given.
 */
package app.functional;

import java.util.Map;

import javax.inject.Provider;

public final class DispatchingAndroidInjector_Factory {

  private DispatchingAndroidInjector_Factory() {
  }

  public static <T> DispatchingAndroidInjector<T> newDispatchingAndroidInjector(
      Map<Class<? extends T>, Provider<Consumer.Stepper<? extends T>>> injectorFactories) {
    return new DispatchingAndroidInjector<>(injectorFactories);
  }
}
