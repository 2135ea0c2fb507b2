package com.zenvato.al_huda_live.di;

import android.app.Application;

import app.di.Factory;
import app.di.Preconditions;
import com.zenvato.al_huda_live.job.AppJobCreator;
import javax.inject.Provider;

/**
 * Supplies the job manager from AppServiceModule; both providers are read only inside get(), so
 * nothing is fetched at construction and each call asks them anew.
 */
public final class JobManagerFactory implements Factory<com.evernote.android.job.JobManager> {
  private final AppServiceModule module;

  private final Provider<Application> application;

  private final Provider<AppJobCreator> jobScheduler;

  public JobManagerFactory(AppServiceModule module, Provider<Application> application,
      Provider<AppJobCreator> jobScheduler) {
    this.module = module;
    this.application = application;
    this.jobScheduler = jobScheduler;
  }

  @Override
  public com.evernote.android.job.JobManager get() {
    return Preconditions.checkNotNull(
        module.provideJobManager(application.get(), jobScheduler.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static JobManagerFactory create(AppServiceModule module,
      Provider<Application> application, Provider<AppJobCreator> jobScheduler) {
    return new JobManagerFactory(module, application, jobScheduler);
  }
}
