package com.zenvato.al_huda_live.di;

import android.content.Context;

import app.di.Factory;
import app.di.Preconditions;
import com.zenvato.al_huda_live.common.data.PreferenceStore;
import com.zenvato.al_huda_live.common.repository.AppRepository;
import com.zenvato.al_huda_live.common.repository.LectureEventRepository;
import javax.inject.Provider;

/**
 * Provides the refresh job creator. Field names do not match their types: "preferences" holds an
 * AppRepository, "networkState" a LectureEventRepository, "dataRepository" a PreferenceStore.
 */
public final class JobCreatorWithCacheFactory implements Factory<com.evernote.android.job.Job> {
  private final AppServiceModule module;

  private final Provider<Context> context;

  private final Provider<AppRepository> preferences;

  private final Provider<LectureEventRepository> networkState;

  private final Provider<PreferenceStore> dataRepository;

  public JobCreatorWithCacheFactory(AppServiceModule module, Provider<Context> context,
      Provider<AppRepository> preferences, Provider<LectureEventRepository> networkState,
      Provider<PreferenceStore> dataRepository) {
    this.module = module;
    this.context = context;
    this.preferences = preferences;
    this.networkState = networkState;
    this.dataRepository = dataRepository;
  }

  @Override
  public com.evernote.android.job.Job get() {
    // Argument order must match provideRefreshAppJob: context, AppRepository,
    // LectureEventRepository, PreferenceStore. The providers are read on every call.
    return Preconditions.checkNotNull(
        module.provideRefreshAppJob(context.get(), preferences.get(), networkState.get(), dataRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static JobCreatorWithCacheFactory create(AppServiceModule module,
      Provider<Context> context, Provider<AppRepository> preferences,
      Provider<LectureEventRepository> networkState,
      Provider<PreferenceStore> dataRepository) {
    return new JobCreatorWithCacheFactory(module, context, preferences, networkState, dataRepository);
  }
}
