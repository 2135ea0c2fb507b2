// Stands for io.reactivex.Single (RxJava 2): wraps a real Single; each lettered member hands on to it.
package d.b;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class r<T> {
    private final Single<T> single;

    /** Wraps a real Single (used by the Retrofit call adapter i.a.a.h_2). */
    public r(Single<T> single) {
        this.single = single;
    }

    /** fromCallable */
    public static <T> r<T> a(Callable<? extends T> callable) {
        return new r<>(Single.fromCallable(callable));
    }

    /** create */
    public static <T> r<T> a(u<T> source) {
        return new r<>(Single.create(source));
    }

    /** subscribeOn */
    public r<T> b(Scheduler scheduler) {
        return new r<>(single.subscribeOn(scheduler));
    }

    /** observeOn */
    public r<T> a(Scheduler scheduler) {
        return new r<>(single.observeOn(scheduler));
    }

    /** blockingGet */
    public T a() {
        return single.blockingGet();
    }

    /** subscribe(onSuccess, onError) */
    public Disposable a(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return single.subscribe(onSuccess, onError);
    }

    /** doOnSubscribe; the consumer gets the real Disposable as a d.b.b.b_2, the type the code casts it to */
    public r<T> a(Consumer<? super d.b.b.b_2> onSubscribe) {
        return new r<>(single.doOnSubscribe(disposable -> onSubscribe.accept(new d.b.b.b_2() {
            @Override
            public boolean b() {
                return disposable.isDisposed();
            }

            @Override
            public void c() {
                disposable.dispose();
            }
        })));
    }

    /** doOnSuccess */
    public r<T> b(Consumer<? super T> onSuccess) {
        return new r<>(single.doOnSuccess(onSuccess));
    }

    /** delay */
    public r<T> a(long time, TimeUnit unit) {
        return new r<>(single.delay(time, unit));
    }

    /** repeat */
    public f_2<T> b() {
        return new f_2<>(single.repeat());
    }
}
