package com.zenvato.al_huda_live.di;

import android.content.Context;

import app.di.Factory;
import app.di.Preconditions;
import com.zenvato.al_huda_live.common.data.PreferenceStore;
import com.zenvato.al_huda_live.common.repository.StreamProvider;
import javax.inject.Provider;

/**
 * Provides the socket notification job creator. "preferences" holds a StreamProvider and
 * "dataRepository" a PreferenceStore, whatever the names suggest.
 */
public final class JobCreatorFactory implements Factory<com.evernote.android.job.Job> {
  private final AppServiceModule module;

  private final Provider<Context> context;

  private final Provider<StreamProvider> preferences;

  private final Provider<PreferenceStore> dataRepository;

  public JobCreatorFactory(AppServiceModule module, Provider<Context> context,
      Provider<StreamProvider> preferences, Provider<PreferenceStore> dataRepository) {
    this.module = module;
    this.context = context;
    this.preferences = preferences;
    this.dataRepository = dataRepository;
  }

  @Override
  public com.evernote.android.job.Job get() {
    // Passed in the order context, StreamProvider, PreferenceStore; each get() reads the providers
    // again.
    return Preconditions
        .checkNotNull(module.provideSocketNotificationJob(context.get(), preferences.get(),
            dataRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static JobCreatorFactory create(AppServiceModule module, Provider<Context> context,
      Provider<StreamProvider> preferences, Provider<PreferenceStore> dataRepository) {
    return new JobCreatorFactory(module, context, preferences, dataRepository);
  }
}
