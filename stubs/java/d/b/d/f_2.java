// Stands for io.reactivex.functions.Function (RxJava 2).
package d.b.d;

public interface f_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
