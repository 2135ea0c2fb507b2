/*
 * Periodic background job that refreshes the stored app record. It first fetches the app
 * configuration over XML, then a playlist listing and the details of its first item, serialising
 * those details to JSON; a failure there is logged and only leaves the version or recordings as
 * stored. It then fetches the event schedule, loads the stored app entity, writes in the schedule
 * and whatever new values it has, saves it and schedules the events it lists. Every call blocks
 * the job thread, and a failure in this second stage returns FAILURE, after first rescheduling the
 * stored events when the cause is offline.
 */
package com.zenvato.al_huda_live.job;

import android.content.Context;

import com.squareup.moshi.Moshi;

import com.zenvato.al_huda_live.api.ApiService;
import com.zenvato.al_huda_live.api.HttpClientProvider;
import com.zenvato.al_huda_live.api.model.config.AppConfig;
import com.zenvato.al_huda_live.common.CommonUtils;
import com.zenvato.al_huda_live.common.data.PreferenceStore;
import com.zenvato.al_huda_live.common.model.response.schedule.ScheduleResponse;
import com.zenvato.al_huda_live.common.model.response.playlist.PlaylistInfo;
import com.zenvato.al_huda_live.common.repository.AppRepository;
import com.zenvato.al_huda_live.common.repository.LectureEventRepository;
import com.zenvato.al_huda_live.persistence.AppEntity;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class RefreshAppJob extends Job {

    /**
     * Filled from string resources by RefreshAppJob_ViewBinding during construction.
     */
    String EVENT_IN_PROGRESS;
    String NOTIFICATION_EVENT_ACTION;
    String UPCOMING_EVENT;
    String APP_NAME;
    private static final AtomicInteger instanceCounter = new AtomicInteger(0);
    private final AppRepository appRepository;
    private final LectureEventRepository lectureEventRepository;
    private final PreferenceStore preferences;
    private final Context context;

    public RefreshAppJob(Context context, AppRepository appRepository, LectureEventRepository lectureEventRepository, PreferenceStore preferences) {
        this.context = context;
        this.appRepository = appRepository;
        this.lectureEventRepository = lectureEventRepository;
        this.preferences = preferences;
        // The binding writes the four string fields; the binding object itself is not kept.
        new RefreshAppJob_ViewBinding(this, context);
    }

    /**
     * Parses the stored events JSON through the repository, waits for the list and hands it to
     * CommonUtils.scheduleEvents.
     */
    private void publishEvents(String json) {
        List eventList = lectureEventRepository.getLectureEvents(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .blockingGet();
        CommonUtils.scheduleEvents(eventList);
    }

    /**
     * Runs every 15 minutes with a 5-minute flex window; update-current replaces any pending
     * request with the same tag instead of adding another.
     */
    public static JobRequest buildRequest() {
        JobRequest.Builder builder = new JobRequest.Builder("refreshapp_tag");
        builder.setPeriodic(TimeUnit.MINUTES.toMillis(15), TimeUnit.MINUTES.toMillis(5));
        builder.setUpdateCurrent(true);
        return builder.build();
    }

    @Override
    protected Result onRunJob(Params params) {
        Timber.i("*** Running calendar job ***");
        AppEntity appResponse;
        // Nulls mark fetches that did not complete, so the second stage can tell which values to
        // write.
        AppConfig appConfig = null;
        String recordedJson = null;
        PlaylistInfo recordedPlaylist = null;
        //fetch app configurations
        try {
            ApiService xmlApiClient = HttpClientProvider.createWithXml(ApiService.class);
            appConfig = xmlApiClient.getConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .blockingGet();
            //get recorded lectures
            ApiService jsonApiClient = HttpClientProvider.create(ApiService.class);
            ScheduleResponse comboResponse = jsonApiClient.getCombo(669)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .blockingGet();
            // An empty items list throws here, which the catch below turns into skipping the
            // recordings update.
            Integer firstLectureId = comboResponse.items.get(0).id;
            recordedPlaylist = jsonApiClient.getPlaylistItem(669, firstLectureId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .blockingGet();

            Moshi moshi = new Moshi.Builder().build();
            // Only set once every fetch above succeeds; if appConfig was fetched but a later step
            // fails, the version is still written.
            recordedJson = moshi.adapter(PlaylistInfo.class).toJson(recordedPlaylist);
        }  catch (Exception e) {
            // Failures here are not fatal; the schedule refresh below runs regardless.
            Timber.e(e);
        }


        //fetch upcoming events
        try {
            String lastUpdate = lectureEventRepository.fetchSchedule()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .blockingGet();
            Timber.i("Events: %s", lastUpdate);
            appResponse = appRepository.loadApp()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .blockingGet();
            // The schedule string replaces the stored events on every successful run.
            appResponse.setEvents(lastUpdate);
            // Recordings are only overwritten with fresh, non-empty JSON; otherwise the stored
            // value survives.
            if(recordedJson != null && !recordedJson.isEmpty()) {
                appResponse.setRecordings(recordedJson);
            }
            if(appConfig != null){
                appResponse.setVersion(appConfig.getVersion());
            }

            // Saving completes before events are scheduled, so the stored record matches what was
            // published.
            appRepository.saveApp(appResponse).blockingAwait();

            publishEvents(appResponse.getEvents());
            return Result.SUCCESS;

        } catch (Exception e) {
            Timber.e(e);
            // An offline cause is recognised by its message text; the job then reschedules the
            // events already saved instead of none.
            if(e.getCause() != null && "EVENT_OFFLINE".equals(e.getCause().getLocalizedMessage())){
                try {
                    appResponse = appRepository.loadApp()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .blockingGet();
                    publishEvents(appResponse.getEvents());
                } catch (Exception f) {
                    return Result.FAILURE;
                }
            }
            // FAILURE is returned even when the offline fallback republished events.
            return Result.FAILURE;
        }

    }
}
