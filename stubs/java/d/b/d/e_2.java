// Stands for io.reactivex.functions.Consumer (RxJava 2).
package d.b.d;

public interface e_2<T> extends io.reactivex.functions.Consumer<T> {
}
