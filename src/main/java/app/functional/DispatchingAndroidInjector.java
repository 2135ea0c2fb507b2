package app.functional;

import java.util.Map;

import javax.inject.Provider;

/**
 * Injects an instance through the builder bound to its exact class: the builder's apply stores the
 * instance and returns the subcomponent, whose accept does the injection.
 */
public final class DispatchingAndroidInjector<T> implements Consumer<T> {
  private final Map<Class<? extends T>, Provider<Consumer.Stepper<? extends T>>> injectorFactories;

  DispatchingAndroidInjector(
      Map<Class<? extends T>, Provider<Consumer.Stepper<? extends T>>> injectorFactories) {
    this.injectorFactories = injectorFactories;
  }

  /**
   * Looks up the runtime class only, so a subclass of a bound class is not injected.
   *
   * @throws IllegalArgumentException if no builder is bound for the instance's class
   */
  @SuppressWarnings("unchecked")
  @Override
  public void accept(T instance) {
    Provider<Consumer.Stepper<? extends T>> factoryProvider = injectorFactories.get(instance.getClass());
    if (factoryProvider == null) {
      throw new IllegalArgumentException(
          "No injector factory bound for Class<" + instance.getClass().getCanonicalName() + ">");
    }
    // Each get() returns a new builder, so one injection never sees another's instance.
    Consumer.Stepper<T> factory = (Consumer.Stepper<T>) factoryProvider.get();
    factory.apply(instance).accept(instance);
  }
}
