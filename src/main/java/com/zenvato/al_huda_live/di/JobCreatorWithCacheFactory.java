package com.zenvato.al_huda_live.di;

import android.content.Context;

import app.di.c_2;
import app.di.h_2;
import com.zenvato.al_huda_live.common.data.PreferenceStore;
import com.zenvato.al_huda_live.common.repository.AppRepository;
import com.zenvato.al_huda_live.common.repository.LectureEventRepository;
import e.a.a_2;

/**
 * Provides the refresh job creator. Field names do not match their types: "preferences" holds an
 * AppRepository, "networkState" a LectureEventRepository, "dataRepository" a PreferenceStore.
 */
public final class JobCreatorWithCacheFactory implements c_2<com.evernote.android.job.c_2> {
  private final AppServiceModule module;

  private final a_2<Context> context;

  private final a_2<AppRepository> preferences;

  private final a_2<LectureEventRepository> networkState;

  private final a_2<PreferenceStore> dataRepository;

  public JobCreatorWithCacheFactory(AppServiceModule module, a_2<Context> context,
      a_2<AppRepository> preferences, a_2<LectureEventRepository> networkState,
      a_2<PreferenceStore> dataRepository) {
    this.module = module;
    this.context = context;
    this.preferences = preferences;
    this.networkState = networkState;
    this.dataRepository = dataRepository;
  }

  @Override
  public com.evernote.android.job.c_2 get() {
    // Argument order must match provideRefreshAppJob: context, AppRepository,
    // LectureEventRepository, PreferenceStore. The providers are read on every call.
    return h_2.a(
        module.provideRefreshAppJob(context.get(), preferences.get(), networkState.get(), dataRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static JobCreatorWithCacheFactory create(AppServiceModule module,
      a_2<Context> context, a_2<AppRepository> preferences,
      a_2<LectureEventRepository> networkState,
      a_2<PreferenceStore> dataRepository) {
    return new JobCreatorWithCacheFactory(module, context, preferences, networkState, dataRepository);
  }
}
