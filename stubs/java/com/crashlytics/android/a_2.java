// Stands for Crashlytics: a(Throwable) = logException. A plain stand-in (no registry serves
// Crashlytics): records and sends nothing.
package com.crashlytics.android;

public final class a_2 {

    private a_2() {
    }

    public static void a(Throwable throwable) {
    }
}
