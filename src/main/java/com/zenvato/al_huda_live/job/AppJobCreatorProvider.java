/*
 * Dependency-injection factory for AppJobCreator: each get() builds a new creator around the
 * tag-to-provider map fetched from the injected provider at that moment, so the map is never
 * cached here.
 */
package com.zenvato.al_huda_live.job;

import app.di.Factory;

import com.evernote.android.job.Job;

import java.util.Map;

import javax.inject.Provider;

public final class AppJobCreatorProvider implements Factory<AppJobCreator> {
  private final Provider<Map<String, Provider<Job>>> creatorsProvider;

  public AppJobCreatorProvider(Provider<Map<String, Provider<Job>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  public static AppJobCreatorProvider create(Provider<Map<String, Provider<Job>>> creatorsProvider) {
    return new AppJobCreatorProvider(creatorsProvider);
  }

  @Override public AppJobCreator get() {
    return new AppJobCreator(creatorsProvider.get());
  }
}
