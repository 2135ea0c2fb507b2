// Stands for io.reactivex.disposables.CompositeDisposable (RxJava 2): wraps a real one.
package d.b.b;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** add */
    public boolean b(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** clear: disposes what it holds and stays usable, unlike dispose */
    public void a() {
        disposables.clear();
    }
}
