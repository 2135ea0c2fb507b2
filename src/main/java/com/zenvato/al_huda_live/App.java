/*
 * Application subclass that, on creation, turns on crash reporting and then has the generated
 * component fill its activity injector, service injector and job manager fields, which the two
 * accessor methods hand out.
 */
package com.zenvato.al_huda_live;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import app.functional.Consumer;
import app.functional.DispatchingAndroidInjector;
import app.functional.HasActivityInjector;
import app.functional.HasServiceInjector;

import com.zenvato.al_huda_live.di.DaggerAppComponent;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.evernote.android.job.JobManager;

import io.fabric.sdk.android.Fabric;

public class App extends Application implements HasActivityInjector, HasServiceInjector {

    DispatchingAndroidInjector<Activity> activityInjector;
    DispatchingAndroidInjector<Service> serviceInjector;
    JobManager jobManager;

    /**
     * Returns null if called before onCreate has run inject.
     */
    @Override
    public Consumer<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public Consumer<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrashlyticsCore core = new CrashlyticsCore.Builder().disabled(false).build();
        Fabric.with(this, new Crashlytics.Builder().core(core).build());
        // Runs after Fabric starts, so a crash while building the graph goes through Crashlytics.
        DaggerAppComponent.builder().app(this).build().inject(this);
    }
}
