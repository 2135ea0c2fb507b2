/*
 * Periodic job that listens for push messages over a socket for a bounded time and shows them as
 * system notifications. onRunJob fetches a JWT, subscribes to the "/notification" stream with it,
 * and then blocks on finishLatch. MessageConsumer, ErrorConsumer and CountDownRunnable release the
 * latch on Unauthorized, on a stream error, or after five minutes, and only ErrorConsumer also
 * sets failed. Consecutive repeats are dropped by ArgumentExtractor's key, and showNotification
 * parses each Message argument as lecture JSON. The static subscriptions container is cleared at
 * the start and end of every run.
 */
package com.zenvato.al_huda_live.job;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.squareup.moshi.Moshi;

import com.zenvato.al_huda_live.api.ApiService;
import com.zenvato.al_huda_live.api.HttpClientProvider;
import com.zenvato.al_huda_live.api.model.token.TokenResponse;
import com.zenvato.al_huda_live.common.model.LectureInfo;
import com.zenvato.al_huda_live.common.data.PreferenceStore;
import com.zenvato.al_huda_live.common.repository.StreamProvider;
import com.zenvato.al_huda_live.live.LiveActivity;
import com.zenvato.alhudalive.R;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class SocketNotificationJob extends Job {

    String NOTIFICATION_EVENT_ACTION;
    String APP_NAME;
    /**
     * Static, so all job instances share it; clearing it at the start of a run disposes anything
     * an earlier run left subscribed.
     */
    private static final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Count of one: the first release wins and later countDown calls do nothing; the latch cannot
     * be reset, so a second onRunJob on the same instance would not wait.
     */
    final CountDownLatch finishLatch = new CountDownLatch(1);
    /**
     * Written on the main thread by ErrorConsumer; the countDown that follows it happens-before
     * await returns, so onRunJob sees the value.
     */
    boolean failed = false;
    private final StreamProvider streamProvider;
    private final PreferenceStore preferences;
    private final Context context;

    public SocketNotificationJob(Context context, StreamProvider streamProvider, PreferenceStore preferences) {
        this.streamProvider = streamProvider;
        this.preferences = preferences;
        this.context = context;
        new SocketNotificationJob_ViewBinding(this, context);
    }

    /**
     * Consumers run on the main thread; distinctUntilChanged compares each item's key with only
     * the one before it.
     */
    private void listenForNotifications(TokenResponse tokenResponse) {
        subscriptions.add(streamProvider.getNotificationStream("/notification", tokenResponse.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged(ArgumentExtractor.getInstance())
                .subscribe(MessageConsumer.forJob(this), ErrorConsumer.forJob(this)));
    }

    private enum NotificationKind {
        GENERAL,
        EVENT
    }

    /**
     * Parses the lecture JSON, skips titles already marked shown, builds a tap intent and a
     * high-priority notification, ensures its channel exists on Android O and later, and posts it.
     */
    void showNotification(String lectureDetails) throws Exception {
        Moshi moshi = new Moshi.Builder().build();
        LectureInfo lectureObj = moshi.adapter(LectureInfo.class).fromJson(lectureDetails);

        Object shown = preferences.get(lectureObj.title);
        // A stored true means this title was already notified, so nothing is shown.
        if (shown != null && (Boolean) shown) {

        } else {
            // Only titles with a positive position are remembered; one at position 0 or below is
            // notified again each time it arrives.
            if(lectureObj.position > 0){
                preferences.put(lectureObj.title, true);

            }
            Intent intent = new Intent(context, LiveActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            //try and open external app
            String thumbnailUrl = lectureObj.thumbnailUrl;
            if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
                //alter the thumbnail url if it doesn't contain any scheme
                String url = lectureObj.thumbnailUrl;
                if (!lectureObj.thumbnailUrl.startsWith("http://") && !lectureObj.thumbnailUrl.startsWith("https://")) {
                    url = "http://" + lectureObj.thumbnailUrl;
                }
                // This replaces the LiveActivity intent, so its clear-top flag does not carry
                // over.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Matches a speaker of exactly "event".
            if (lectureObj.speaker.equals(NotificationKind.EVENT.name().toLowerCase())) {
                intent.setAction(NOTIFICATION_EVENT_ACTION);
            }

            // With request code 0 and FLAG_CANCEL_CURRENT, this cancels an earlier pending intent
            // that matches it, so an older notification with an equal intent no longer opens
            // anything.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            // The channel id must match the one created below for Android O and later.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, context.getPackageName() + "_event")
                    .setContentTitle(lectureObj.venue)
                    .setSubText(APP_NAME)
                    .setContentText(lectureObj.streamUrl);
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(lectureObj.streamUrl);
            mBuilder.setStyle(bigText);
            mBuilder.setSmallIcon(R.mipmap.notification_icon);
            mBuilder.setLargeIcon(icon);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setContentIntent(pIntent);
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            NotificationManager mNotifyMgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Creating the channel on every notification is allowed; an existing channel with this
            // id is not recreated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(context.getPackageName() + "_event", "Event", importance);
                notificationChannel.setDescription("Show push notification for Sample Center events");
                notificationChannel.setBypassDnd(true);
                mNotifyMgr.createNotificationChannel(notificationChannel);
            }

            Notification notification = mBuilder.build();
            // Plain assignment discards any flags the builder set, leaving only auto-cancel.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults = (notification.defaults | Notification.DEFAULT_SOUND);


            mNotifyMgr.notify(LectureInfo.nextId(), notification);
        }
    }

    /**
     * Same 15-minute period, 5-minute flex and replace-existing behaviour as RefreshAppJob.
     */
    public static JobRequest buildRequest() {
        JobRequest.Builder builder = new JobRequest.Builder("socket_notification_tag");
        builder.setPeriodic(TimeUnit.MINUTES.toMillis(15), TimeUnit.MINUTES.toMillis(5));
        builder.setUpdateCurrent(true);
        return builder.build();
    }

    @Override
    protected Result onRunJob(Params params) {
        // Disposes any subscription an earlier run left behind before opening a new one.
        subscriptions.clear();
        try {
            // Blocks the job thread until the token arrives; any failure goes to the catch.
            ApiService socketJwtRequest = HttpClientProvider.create(ApiService.class, "https://notify.example");
            TokenResponse tokenResponse = socketJwtRequest.getJwt()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .blockingGet();
            listenForNotifications(tokenResponse);
            //wait up to 5 minutes for notifications before finishing
            new Handler(Looper.getMainLooper()).postDelayed(CountDownRunnable.forJob(this), 5 * 60 * 1000);
            // The delayed runnable is never removed, so if the latch was released earlier it later
            // counts down a latch already at zero, which has no effect.
            finishLatch.await();
        } catch (Exception e) {
            Timber.e(e);
            subscriptions.clear();
            return Result.FAILURE;
        }
        // Ends the notification subscription after a normal release of the latch.
        subscriptions.clear();
        // failed is true only if ErrorConsumer ran.
        return failed ? Result.FAILURE : Result.SUCCESS;
    }
}
