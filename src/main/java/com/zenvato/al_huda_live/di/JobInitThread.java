/*
 * Worker thread started by provideJobManager; the caller waits on the module's latch, which run()
 * releases only as its last step.
 */
package com.zenvato.al_huda_live.di;

import android.app.Application;

import com.zenvato.al_huda_live.job.AppJobCreator;
import com.zenvato.al_huda_live.job.RefreshAppJob;
import com.zenvato.al_huda_live.job.SocketNotificationJob;
import com.evernote.android.job.JobManager;

/** Sets up the job manager and schedules the app's jobs, then releases the module's latch. */
class JobInitThread extends Thread{
    final AppServiceModule module;
    final Application application;
    final AppJobCreator jobCreator;
    JobInitThread(AppServiceModule module, Application application, AppJobCreator jobCreator){
        this.module = module;
        this.application = application;
        this.jobCreator = jobCreator;
    }

    @Override
    public void run() {
        // Creation comes first because the two schedule calls below go through
        // JobManager.instance().
        JobManager.create(application).addJobCreator(jobCreator);
        JobManager.instance().schedule(SocketNotificationJob.buildRequest());
        JobManager.instance().schedule(RefreshAppJob.buildRequest());
        // Reached only when setup and both schedule calls succeed; an exception above leaves the
        // latch at one.
        module.latch.countDown();

    }

}
