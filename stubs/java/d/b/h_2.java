// Stands for io.reactivex.FlowableOnSubscribe (RxJava 2): the real interface, with its method under the letter.
package d.b;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public interface h_2<T> extends FlowableOnSubscribe<T> {
    /** subscribe */
    void a(g_2<T> emitter) throws Exception;

    @Override
    default void subscribe(FlowableEmitter<T> emitter) throws Exception {
        a(new g_2<>(emitter));
    }
}
