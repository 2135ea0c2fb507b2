// Stands for io.reactivex.SingleEmitter (RxJava 2): wraps the real emitter that Single.create hands in.
package d.b;

import io.reactivex.SingleEmitter;

public final class s<T> {
    private final SingleEmitter<T> emitter;

    s(SingleEmitter<T> emitter) {
        this.emitter = emitter;
    }

    /** onSuccess */
    public void c(T value) {
        emitter.onSuccess(value);
    }

    /** onError */
    public void a(Throwable error) {
        emitter.onError(error);
    }
}
