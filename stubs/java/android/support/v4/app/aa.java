// Stands for NotificationCompat: c_2 = Builder, b_2 = BigTextStyle.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public final class aa {

    private aa() {
    }

    public static class c_2 extends NotificationCompat.Builder {
        public c_2(Context context, String channelId) {
            super(context, channelId);
        }

        public c_2 c(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        public c_2 b(CharSequence text) {
            setContentText(text);
            return this;
        }

        public c_2 d(CharSequence subText) {
            setSubText(subText);
            return this;
        }

        public c_2 a(NotificationCompat.Style style) {
            setStyle(style);
            return this;
        }

        public c_2 e(int smallIcon) {
            setSmallIcon(smallIcon);
            return this;
        }

        public c_2 a(Bitmap largeIcon) {
            setLargeIcon(largeIcon);
            return this;
        }

        public c_2 a(int priority) {
            setPriority(priority);
            return this;
        }

        public c_2 a(PendingIntent contentIntent) {
            setContentIntent(contentIntent);
            return this;
        }

        public c_2 f(int visibility) {
            setVisibility(visibility);
            return this;
        }

        public Notification a() {
            return build();
        }
    }

    public static class b_2 extends NotificationCompat.BigTextStyle {
        public b_2 a(CharSequence bigText) {
            bigText(bigText);
            return this;
        }
    }
}
