// Stands for io.reactivex.SingleOnSubscribe (RxJava 2): the real interface, with its method under the letter.
package d.b;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public interface u<T> extends SingleOnSubscribe<T> {
    /** subscribe */
    void a(s<T> emitter) throws Exception;

    @Override
    default void subscribe(SingleEmitter<T> emitter) throws Exception {
        a(new s<>(emitter));
    }
}
