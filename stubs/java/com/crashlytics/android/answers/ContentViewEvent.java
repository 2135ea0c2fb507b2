// Plain stand-in for Answers' ContentViewEvent (not served by any registry): keeps, records and sends nothing.
package com.crashlytics.android.answers;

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
