// Stands for io.reactivex.disposables.Disposable (RxJava 2): the real interface, implemented under the letters.
package d.b.b;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {
    /** isDisposed */
    boolean b();

    /** dispose */
    void c();

    @Override
    default boolean isDisposed() {
        return b();
    }

    @Override
    default void dispose() {
        c();
    }
}
