package com.crashlytics.android.answers;

/** Plain stand-in for Answers' CustomEvent (not served by any registry). */
public class CustomEvent {

    public CustomEvent(String eventName) {
    }
}
