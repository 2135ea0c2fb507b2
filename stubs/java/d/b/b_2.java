// Stands for io.reactivex.Completable (RxJava 2): wraps a real Completable; each member hands on to it.
package d.b;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class b_2 {
    private final Completable completable;

    private b_2(Completable completable) {
        this.completable = completable;
    }

    /** error */
    public static b_2 a(Throwable error) {
        return new b_2(Completable.error(error));
    }

    /** fromAction */
    public static b_2 a(Action action) {
        return new b_2(Completable.fromAction(action));
    }

    /** blockingAwait */
    public void a() {
        completable.blockingAwait();
    }

    /** subscribeOn */
    public b_2 b(Scheduler scheduler) {
        return new b_2(completable.subscribeOn(scheduler));
    }

    /** observeOn */
    public b_2 a(Scheduler scheduler) {
        return new b_2(completable.observeOn(scheduler));
    }

    /** subscribe(onComplete, onError) */
    public Disposable a(Action onComplete, Consumer<? super Throwable> onError) {
        return completable.subscribe(onComplete, onError);
    }
}
