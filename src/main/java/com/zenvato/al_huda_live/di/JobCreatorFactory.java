package com.zenvato.al_huda_live.di;

import android.content.Context;

import app.di.c_2;
import app.di.h_2;
import com.zenvato.al_huda_live.common.data.PreferenceStore;
import com.zenvato.al_huda_live.common.repository.StreamProvider;
import e.a.a_2;

/**
 * Provides the socket notification job creator. "preferences" holds a StreamProvider and
 * "dataRepository" a PreferenceStore, whatever the names suggest.
 */
public final class JobCreatorFactory implements c_2<com.evernote.android.job.c_2> {
  private final AppServiceModule module;

  private final a_2<Context> context;

  private final a_2<StreamProvider> preferences;

  private final a_2<PreferenceStore> dataRepository;

  public JobCreatorFactory(AppServiceModule module, a_2<Context> context,
      a_2<StreamProvider> preferences, a_2<PreferenceStore> dataRepository) {
    this.module = module;
    this.context = context;
    this.preferences = preferences;
    this.dataRepository = dataRepository;
  }

  @Override
  public com.evernote.android.job.c_2 get() {
    // Passed in the order context, StreamProvider, PreferenceStore; each get() reads the providers
    // again.
    return h_2
        .a(module.provideSocketNotificationJob(context.get(), preferences.get(),
            dataRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static JobCreatorFactory create(AppServiceModule module, a_2<Context> context,
      a_2<StreamProvider> preferences, a_2<PreferenceStore> dataRepository) {
    return new JobCreatorFactory(module, context, preferences, dataRepository);
  }
}
