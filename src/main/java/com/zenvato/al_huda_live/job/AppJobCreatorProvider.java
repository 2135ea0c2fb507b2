package com.zenvato.al_huda_live.job;

import com.evernote.android.job.Job;

import java.util.Map;

public final class AppJobCreatorProvider implements c.b.c_2<AppJobCreator> {
  private final e.a.a_2<Map<String, e.a.a_2<Job>>> creatorsProvider;

  public AppJobCreatorProvider(e.a.a_2<Map<String, e.a.a_2<Job>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  public static AppJobCreatorProvider create(e.a.a_2<Map<String, e.a.a_2<Job>>> creatorsProvider) {
    return new AppJobCreatorProvider(creatorsProvider);
  }

  /**
   * Each get() builds a new AppJobCreator from the map creatorsProvider returns at that moment.
   */
  @Override public AppJobCreator get() {
    return new AppJobCreator(creatorsProvider.get());
  }
}
