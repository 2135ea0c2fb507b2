// Stands for timber.log.Timber: each lettered call hands on to the real static Timber call.
package j.a;

import timber.log.Timber;

public final class b_2 {
    private b_2() {
    }

    /** e(Throwable) */
    public static void a(Throwable t) {
        Timber.e(t);
    }

    /** w(Throwable) */
    public static void b(Throwable t) {
        Timber.w(t);
    }

    /** d(String, Object...) */
    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    /** w(String, Object...) */
    public static void b(String message, Object... args) {
        Timber.w(message, args);
    }

    /** i(String, Object...) */
    public static void c(String message, Object... args) {
        Timber.i(message, args);
    }
}
