// Stands for io.reactivex.FlowableEmitter (RxJava 2): wraps the real emitter that Flowable.create hands in.
package d.b;

import io.reactivex.FlowableEmitter;
import io.reactivex.disposables.Disposable;

public final class g_2<T> {
    private final FlowableEmitter<T> emitter;

    g_2(FlowableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    /** onNext */
    public void a(T value) {
        emitter.onNext(value);
    }

    /** onError */
    public void a(Throwable error) {
        emitter.onError(error);
    }

    /** setDisposable */
    public void a(Disposable disposable) {
        emitter.setDisposable(disposable);
    }
}
