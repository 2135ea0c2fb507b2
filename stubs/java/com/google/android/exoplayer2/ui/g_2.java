// Stands for ExoPlayer 2.8's PlayerNotificationManager: the real 2.14.2 one. 2.14.2 takes the
// notification listener only at creation, so a relay is passed there and a(e_2) sets its target.
// c_2 = MediaDescriptionAdapter, e_2 = NotificationListener, a_2 = BitmapCallback.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import b.c.a.a.B;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.NotificationUtil;

public class g_2 extends PlayerNotificationManager {

    private final Relay relay;

    private g_2(Context context, String channelId, int notificationId, c_2 adapter, Relay relay) {
        super(context, channelId, notificationId, adapter, relay);
        this.relay = relay;
    }

    /** createWithNotificationChannel: the channel gets no description and low importance. */
    public static g_2 a(Context context, String channelId, int channelName, int notificationId, c_2 adapter) {
        NotificationUtil.createNotificationChannel(context, channelId, channelName, 0,
                NotificationUtil.IMPORTANCE_LOW);
        return new g_2(context, channelId, notificationId, adapter, new Relay());
    }

    public void a(int smallIconResourceId) {
        setSmallIcon(smallIconResourceId);
    }

    public void a(boolean useNavigationActions) {
        setUseNavigationActions(useNavigationActions);
    }

    public void a(long fastForwardMs) {
        setFastForwardIncrementMs(fastForwardMs);
    }

    public void b(long rewindMs) {
        setRewindIncrementMs(rewindMs);
    }

    public void a(e_2 listener) {
        relay.listener = listener;
    }

    public void c(Player player) {
        setPlayer(player);
    }

    private static final class Relay implements NotificationListener {
        e_2 listener;

        @Override
        public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
            if (listener != null) listener.onNotificationPosted(notificationId, notification, ongoing);
        }

        @Override
        public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
            if (listener != null) listener.onNotificationCancelled(notificationId, dismissedByUser);
        }
    }

    /** The player handed in is the app's b.c.a.a.J, the only player given to this manager. */
    public interface c_2 extends MediaDescriptionAdapter {
        String c(B player);

        String b(B player);

        PendingIntent a(B player);

        Bitmap a(B player, a_2 callback);

        @Override
        default CharSequence getCurrentContentTitle(Player player) {
            return c((B) player);
        }

        @Override
        default CharSequence getCurrentContentText(Player player) {
            return b((B) player);
        }

        @Override
        default PendingIntent createCurrentContentIntent(Player player) {
            return a((B) player);
        }

        @Override
        default Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback) {
            return a((B) player, new a_2(callback));
        }
    }

    /** 2.8's onNotificationStarted(id, notification) / onNotificationCancelled(id). */
    public interface e_2 extends NotificationListener {
        void a(int notificationId, Notification notification);

        void b(int notificationId);

        @Override
        default void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
            a(notificationId, notification);
        }

        @Override
        default void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
            b(notificationId);
        }
    }

    public static final class a_2 {
        public final BitmapCallback callback;

        a_2(BitmapCallback callback) {
            this.callback = callback;
        }
    }
}
