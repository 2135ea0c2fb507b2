// Stands for Answers: o() = getInstance, a(event) = logContentView. A plain stand-in (no registry
// serves Answers): records and sends nothing.
package com.crashlytics.android.a;

public final class b_2 {

    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 o() {
        return INSTANCE;
    }

    public void a(t event) {
    }
}
