// Stands for Answers' ContentViewEvent: a = putContentId, b = putContentName, c = putContentType. A
// plain stand-in (no registry serves Answers): keeps nothing.
package com.crashlytics.android.a;

public class t {

    public t a(String contentId) {
        return this;
    }

    public t b(String contentName) {
        return this;
    }

    public t c(String contentType) {
        return this;
    }
}
