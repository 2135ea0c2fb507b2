// Stands for io.reactivex.functions.Predicate (RxJava 2).
package d.b.d;

public interface h_2<T> extends io.reactivex.functions.Predicate<T> {
}
