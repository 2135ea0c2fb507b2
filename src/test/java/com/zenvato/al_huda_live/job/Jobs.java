package com.zenvato.al_huda_live.job;

import android.app.Application;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;

import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import start.Host;

/** Runs the app's jobs as android-job's platform services do: JobProxy.Common on a worker thread, the main looper turning. */
final class Jobs {
    private Jobs() {
    }

    /** android-job's JobManager outlives a test's Application: one an earlier test left is dropped and this App starts its jobs again. */
    static void own() {
        Application app = RuntimeEnvironment.getApplication();
        if (ReflectionHelpers.callInstanceMethod(JobManager.instance(), "getContext") != app) {
            ReflectionHelpers.callInstanceMethod(JobManager.instance(), "destroy");
            app.onCreate();
        }
    }

    /** The periodic request the app's start scheduled for the tag. */
    static JobRequest periodic(String tag) {
        for (JobRequest request : JobManager.instance().getAllJobRequestsForTag(tag))
            if (request.isPeriodic())
                return request;
        throw new AssertionError("no periodic " + tag);
    }

    static FutureTask<Job.Result> start(JobRequest request) {
        JobProxy.Common common = new JobProxy.Common(Robolectric.setupService(PlatformJobService.class), new JobCat("test"), request.getJobId());
        JobRequest pending = common.getPendingRequest(true, true);
        FutureTask<Job.Result> run = new FutureTask<>(() -> common.executeJobRequest(pending, null));
        new Thread(run).start();
        return run;
    }

    static Job.Result finish(FutureTask<Job.Result> run) throws Exception {
        Host.until(run::isDone, Duration.ofSeconds(30));
        return run.get(1, TimeUnit.SECONDS);
    }
}
