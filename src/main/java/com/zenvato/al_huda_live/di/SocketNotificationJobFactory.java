/*
 * Builds a Job on each get() from the module's provideSocketNotificationJob. It takes a context, a
 * StreamProvider and a PreferenceStore from their providers at call time. No instance is held
 * between calls, and Preconditions.checkNotNull rejects a null result from the module.
 */
package com.zenvato.al_huda_live.di;

import android.content.Context;

import app.di.Factory;
import app.di.Preconditions;
import com.evernote.android.job.Job;
import com.zenvato.al_huda_live.common.data.PreferenceStore;
import com.zenvato.al_huda_live.common.repository.StreamProvider;
import javax.inject.Provider;

/**
 * Provides the socket notification job creator.
 */
public final class SocketNotificationJobFactory implements Factory<Job> {
  private final AppServiceModule module;

  private final Provider<Context> context;

  private final Provider<StreamProvider> streamProvider;

  private final Provider<PreferenceStore> preferenceStore;

  /**
   * Stores the providers without calling them, so creating the factory touches none of the
   * dependencies.
   */
  public SocketNotificationJobFactory(AppServiceModule module, Provider<Context> context,
      Provider<StreamProvider> streamProvider, Provider<PreferenceStore> preferenceStore) {
    this.module = module;
    this.context = context;
    this.streamProvider = streamProvider;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public Job get() {
    // Passed in the order context, StreamProvider, PreferenceStore; each get() reads the providers
    // again.
    return Preconditions
        .checkNotNull(module.provideSocketNotificationJob(context.get(), streamProvider.get(),
            preferenceStore.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static SocketNotificationJobFactory create(AppServiceModule module, Provider<Context> context,
      Provider<StreamProvider> streamProvider, Provider<PreferenceStore> preferenceStore) {
    return new SocketNotificationJobFactory(module, context, streamProvider, preferenceStore);
  }
}
