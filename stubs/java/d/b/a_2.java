// Stands for io.reactivex.BackpressureStrategy (RxJava 2): the constant the code uses, as the real value.
package d.b;

import io.reactivex.BackpressureStrategy;

public final class a_2 {
    public static final BackpressureStrategy BUFFER = BackpressureStrategy.BUFFER;

    private a_2() {
    }
}
