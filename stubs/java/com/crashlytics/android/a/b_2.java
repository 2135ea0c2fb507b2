package com.crashlytics.android.a;

import com.crashlytics.android.answers.Answers;

/** Stand-in name for Answers: o() = getInstance, a(event) = logContentView (a stand-in that records nothing). */
public final class b_2 {

    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 o() {
        return INSTANCE;
    }

    public void a(t event) {
        Answers.getInstance().logContentView(event);
    }
}
