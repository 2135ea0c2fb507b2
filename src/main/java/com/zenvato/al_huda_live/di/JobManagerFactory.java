package com.zenvato.al_huda_live.di;

import android.app.Application;

import app.di.c_2;
import app.di.h_2;
import com.zenvato.al_huda_live.job.AppJobCreator;
import e.a.a_2;

/**
 * Supplies the job manager from AppServiceModule; both providers are read only inside get(), so
 * nothing is fetched at construction and each call asks them anew.
 */
public final class JobManagerFactory implements c_2<com.evernote.android.job.l> {
  private final AppServiceModule module;

  private final a_2<Application> application;

  private final a_2<AppJobCreator> jobScheduler;

  public JobManagerFactory(AppServiceModule module, a_2<Application> application,
      a_2<AppJobCreator> jobScheduler) {
    this.module = module;
    this.application = application;
    this.jobScheduler = jobScheduler;
  }

  @Override
  public com.evernote.android.job.l get() {
    return h_2.a(
        module.provideJobManager(application.get(), jobScheduler.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static JobManagerFactory create(AppServiceModule module,
      a_2<Application> application, a_2<AppJobCreator> jobScheduler) {
    return new JobManagerFactory(module, application, jobScheduler);
  }
}
