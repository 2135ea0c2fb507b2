/*
 * Supplies a JobManager by passing the Application and AppJobCreator from their providers to
 * AppServiceModule.provideJobManager. Each get() resolves both providers and calls the module
 * again; nothing is cached here. A null result fails in Preconditions.checkNotNull with the given
 * message.
 */
package com.zenvato.al_huda_live.di;

import android.app.Application;

import app.di.Factory;
import app.di.Preconditions;
import com.evernote.android.job.JobManager;
import com.zenvato.al_huda_live.job.AppJobCreator;
import javax.inject.Provider;

public final class JobManagerFactory implements Factory<JobManager> {
  private final AppServiceModule module;

  private final Provider<Application> application;

  private final Provider<AppJobCreator> jobCreator;

  public JobManagerFactory(AppServiceModule module, Provider<Application> application,
      Provider<AppJobCreator> jobCreator) {
    this.module = module;
    this.application = application;
    this.jobCreator = jobCreator;
  }

  @Override
  public JobManager get() {
    return Preconditions.checkNotNull(
        module.provideJobManager(application.get(), jobCreator.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor; it keeps no shared instance.
   */
  public static JobManagerFactory create(AppServiceModule module,
      Provider<Application> application, Provider<AppJobCreator> jobCreator) {
    return new JobManagerFactory(module, application, jobCreator);
  }
}
