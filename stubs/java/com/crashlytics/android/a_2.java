package com.crashlytics.android;

/** Stand-in name for Crashlytics: a(Throwable) = logException (a stand-in that records nothing). */
public final class a_2 {

    private a_2() {
    }

    public static void a(Throwable throwable) {
        Crashlytics.logException(throwable);
    }
}
