/*
 * Defines a one-method callback and a step whose final apply processes a value and then returns
 * the consumer that next() supplies.
 */
package app.functional;

public interface Consumer<T> {
  void accept(T t);

  interface Stepper<T> {
    Consumer<T> apply(T t);
  }

  abstract class Step<T> implements Stepper<T> {
    public abstract Consumer<T> next();

    @Override
    public final Consumer<T> apply(T t) {
      process(t);
      return next();
    }

    public abstract void process(T t);
  }
}
