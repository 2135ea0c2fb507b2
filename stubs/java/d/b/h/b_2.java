// Stands for io.reactivex.schedulers.Schedulers (RxJava 2).
package d.b.h;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {
    private b_2() {
    }

    /** io */
    public static Scheduler b() {
        return Schedulers.io();
    }
}
