/*
 * Static setters that write each injected dependency straight into App's package-visible fields;
 * they overwrite any earlier value and do no null checks.
 */
package com.zenvato.al_huda_live;

import android.app.Activity;
import android.app.Service;

import app.MembersInjector;
import app.functional.DispatchingAndroidInjector;

import com.evernote.android.job.JobManager;

/**
 * The class holds no state; the component calls these methods directly.
 */
public final class AppInjector implements MembersInjector<App> {
  public static void injectActivityInjector(App instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(App instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectJobManager(App instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }

}
