package com.crashlytics.android.a;

import com.crashlytics.android.answers.ContentViewEvent;

/** Stand-in name for Answers' ContentViewEvent: a = putContentId, b = putContentName, c = putContentType. */
public class t extends ContentViewEvent {

    public t a(String contentId) {
        putContentId(contentId);
        return this;
    }

    public t b(String contentName) {
        putContentName(contentName);
        return this;
    }

    public t c(String contentType) {
        putContentType(contentType);
        return this;
    }
}
