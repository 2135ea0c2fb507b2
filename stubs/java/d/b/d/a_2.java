// Stands for io.reactivex.functions.Action (RxJava 2).
package d.b.d;

public interface a_2 extends io.reactivex.functions.Action {
}
