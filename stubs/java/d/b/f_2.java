// Stands for io.reactivex.Flowable (RxJava 2): wraps a real Flowable; each member hands on to it.
package d.b;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class f_2<T> {
    private final Flowable<T> flowable;

    f_2(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    /** create */
    public static <T> f_2<T> a(h_2<T> source, BackpressureStrategy mode) {
        return new f_2<>(Flowable.create(source, mode));
    }

    /** filter */
    public f_2<T> a(Predicate<? super T> predicate) {
        return new f_2<>(flowable.filter(predicate));
    }

    /** map */
    public <R> f_2<R> b(Function<? super T, ? extends R> mapper) {
        return new f_2<>(flowable.map(mapper));
    }

    /** subscribeOn */
    public f_2<T> b(Scheduler scheduler) {
        return new f_2<>(flowable.subscribeOn(scheduler));
    }

    /** observeOn */
    public f_2<T> a(Scheduler scheduler) {
        return new f_2<>(flowable.observeOn(scheduler));
    }

    /** distinctUntilChanged(keySelector) */
    public <K> f_2<T> a(Function<? super T, K> keySelector) {
        return new f_2<>(flowable.distinctUntilChanged(keySelector));
    }

    /** distinctUntilChanged() */
    public f_2<T> b() {
        return new f_2<>(flowable.distinctUntilChanged());
    }

    /** subscribe(onNext, onError) */
    public Disposable a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return flowable.subscribe(onNext, onError);
    }

    /** subscribe(onNext) */
    public Disposable a(Consumer<? super T> onNext) {
        return flowable.subscribe(onNext);
    }
}
