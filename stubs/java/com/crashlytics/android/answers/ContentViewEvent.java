package com.crashlytics.android.answers;

/** Plain stand-in for Answers' ContentViewEvent (not served by any registry): keeps nothing. */
public class ContentViewEvent {

    public ContentViewEvent putContentId(String contentId) {
        return this;
    }

    public ContentViewEvent putContentName(String contentName) {
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        return this;
    }
}
