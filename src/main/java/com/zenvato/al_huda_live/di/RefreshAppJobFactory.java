/*
 * Builds a Job on each get() by reading a context, an AppRepository, a LectureEventRepository and
 * a PreferenceStore from their providers and passing them to the module's provideRefreshAppJob.
 * The factory caches nothing between calls. Preconditions.checkNotNull rejects a null job from the
 * module with the message shown.
 */
package com.zenvato.al_huda_live.di;

import android.content.Context;

import app.di.Factory;
import app.di.Preconditions;
import com.evernote.android.job.Job;
import com.zenvato.al_huda_live.common.data.PreferenceStore;
import com.zenvato.al_huda_live.common.repository.AppRepository;
import com.zenvato.al_huda_live.common.repository.LectureEventRepository;
import javax.inject.Provider;

/**
 * Provides the refresh job creator.
 */
public final class RefreshAppJobFactory implements Factory<Job> {
  /**
   * The module does the actual construction, and it is called again on every get().
   */
  private final AppServiceModule module;

  private final Provider<Context> context;

  private final Provider<AppRepository> appRepository;

  private final Provider<LectureEventRepository> lectureEventRepository;

  private final Provider<PreferenceStore> preferenceStore;

  /**
   * Only stores the module and providers; no provider is read until get(), so building this
   * factory does no work on the dependencies.
   */
  public RefreshAppJobFactory(AppServiceModule module, Provider<Context> context,
      Provider<AppRepository> appRepository, Provider<LectureEventRepository> lectureEventRepository,
      Provider<PreferenceStore> preferenceStore) {
    this.module = module;
    this.context = context;
    this.appRepository = appRepository;
    this.lectureEventRepository = lectureEventRepository;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public Job get() {
    // Argument order must match provideRefreshAppJob: context, AppRepository,
    // LectureEventRepository, PreferenceStore. The providers are read on every call.
    return Preconditions.checkNotNull(
        module.provideRefreshAppJob(context.get(), appRepository.get(), lectureEventRepository.get(), preferenceStore.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same five arguments in the same order.
   */
  public static RefreshAppJobFactory create(AppServiceModule module,
      Provider<Context> context, Provider<AppRepository> appRepository,
      Provider<LectureEventRepository> lectureEventRepository,
      Provider<PreferenceStore> preferenceStore) {
    return new RefreshAppJobFactory(module, context, appRepository, lectureEventRepository, preferenceStore);
  }
}
