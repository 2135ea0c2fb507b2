// Plain stand-in for Answers' CustomEvent (not served by any registry).
package com.crashlytics.android.answers;

public class CustomEvent {

    public CustomEvent(String eventName) {
    }
}
