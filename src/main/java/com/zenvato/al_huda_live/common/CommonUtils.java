package com.zenvato.al_huda_live.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.zenvato.al_huda_live.common.model.Event;
import com.zenvato.al_huda_live.common.model.LectureEvent;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CommonUtils {

    /**
     * Returns the list position of the first LectureEvent holding any Event whose start has the
     * same date as now, or -1 if none does. An empty list also gives -1.
     */
    public static int indexOfToday(List<LectureEvent> events) {
        int index = 0;
        for (LectureEvent event : events) {
            for (Event e : event.getEvents()) {
                Calendar c = Calendar.getInstance();
                c.setTime(e.getStart());
                int day = c.get(Calendar.DAY_OF_MONTH);
                Calendar today = Calendar.getInstance();
                today.setTime(new Date());
                if (day == today.get(Calendar.DAY_OF_MONTH) && c.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                        && c.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                    return index;
                }
            }
            // Incremented only after a lecture's events all fail to match, so index always equals
            // the lecture's position in the list.
            index ++;
        }
        return -1;
    }

    /**
     * Reads the font asset anew on each call. The path is relative to the assets root.
     */
    public static Typeface getCaviarBoldTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/caviar_dreams_bold.ttf");
    }

    /**
     * Bolds the first case-insensitive match of each non-blank word. For example, "Tafseer Class"
     * with ["class"] bolds 8 to 13.
     */
    public static SpannableStringBuilder highlightMatches(String title, List<String> words) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        for (String word : words) {
            if (word.length() <= 0 || word.trim().equals("")) {
                continue;
            }
            // Locale.US keeps the matching the same whatever the device locale is.
            String lowerTitle = title.toLowerCase(Locale.US);
            String lowerWord = word.toLowerCase(Locale.US);
            int idx = lowerTitle.indexOf(lowerWord);
            int end = idx + lowerWord.length();
            if (idx >= 0 && end >= 0) {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                ssb.setSpan(boldSpan, idx, end, 0);
            }
        }
        return ssb;
    }

    public static Single<Bitmap> loadImage(String url) {
        // Downloads and decodes the image when subscribed
        return Single.create(ImageOnSubscribe.create(url));
    }

    static void downloadImage(String url, SingleEmitter<Bitmap> emitter) throws Exception {
        emitter.onSuccess(BitmapFactory.decodeStream(new URL(url).openConnection().getInputStream()));
    }

    public static void openUrl(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // Without a handling app, startActivity would throw ActivityNotFoundException. In that
        // case the call does nothing.
        if (i.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(i);
        }
    }

    /**
     * Schedules a one-off run of the socket notification job at the start of each event still
     * ahead, so the app listens for the event's push when it begins. A start that already has a
     * pending run is not scheduled twice; past events and an empty list schedule nothing.
     */
    public static void scheduleEvents(List<LectureEvent> lectureEvents) {
        Set<Long> pending = new HashSet<>();
        for (JobRequest request : JobManager.instance().getAllJobRequestsForTag("socket_notification_tag")) {
            if (request.getExtras() != null)
                pending.add(request.getExtras().getLong("start", -1L));
        }
        for (LectureEvent lectureEvent : lectureEvents) {
            for (Event event : lectureEvent.getEvents()) {
                long start = event.getStart().getTime();
                long delay = start - System.currentTimeMillis();
                if (delay > 0 && pending.add(start)) {
                    PersistableBundleCompat extras = new PersistableBundleCompat();
                    extras.putLong("start", start);
                    JobManager.instance().schedule(new JobRequest.Builder("socket_notification_tag")
                            .setExact(delay)
                            .setExtras(extras)
                            .build());
                }
            }
        }
    }

    /**
     * Tags are removed before blank-line runs are collapsed. Entities are decoded last. For
     * example, "<p>A&amp;B</p>\n\n\nC" becomes "A&B\nC".
     */
    public static String stripHtml(String html) {
        return html.replaceAll("<[^>]+>", "")
            .replaceAll("\n{2,}", "\n")
            .replaceAll("&nbsp;", " ")
            .replaceAll("&amp;", "&")
            .trim();
    }
}
