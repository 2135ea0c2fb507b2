/*
 * Supplies shared preferences, the two background jobs and the job manager. Job manager setup runs
 * on a separate thread, and the module's latch lets the caller wait until that thread has created
 * the manager and scheduled the jobs.
 */
package com.zenvato.al_huda_live.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenvato.al_huda_live.common.data.PreferenceStore;
import com.zenvato.al_huda_live.common.repository.AppRepository;
import com.zenvato.al_huda_live.common.repository.LectureEventRepository;
import com.zenvato.al_huda_live.common.repository.StreamProvider;
import com.zenvato.al_huda_live.job.AppJobCreator;
import com.zenvato.al_huda_live.job.RefreshAppJob;
import com.zenvato.al_huda_live.job.SocketNotificationJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;

import java.util.concurrent.CountDownLatch;

import timber.log.Timber;

class AppServiceModule {

    /**
     * Count of one: the init thread's single countDown releases every waiter, and any await after
     * that returns at once.
     */
    final CountDownLatch latch = new CountDownLatch(1);

    SharedPreferences provideSharedPreferences(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    Job provideRefreshAppJob(Context context, AppRepository repository, LectureEventRepository lectureRepo, PreferenceStore store){
        return new RefreshAppJob(context, repository, lectureRepo, store);
    }

    Job provideSocketNotificationJob(Context context, StreamProvider streamProvider, PreferenceStore store){
        return new SocketNotificationJob(context, streamProvider, store);
    }

    // Blocks until the background thread has set up the job manager.
    JobManager provideJobManager(Application application, AppJobCreator jobCreator){
        new JobInitThread(this, application, jobCreator).start();
        try {
            // If interrupted, the wait ends early, the error is only logged, and
            // JobManager.instance() is still called.
            latch.await();
        } catch (InterruptedException e) {
            Timber.e(e);
        }
        return JobManager.instance();
    }

}
