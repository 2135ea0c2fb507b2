/*
 * Supplies SharedPreferences by passing the context from its provider to
 * AppServiceModule.provideSharedPreferences on every get(), and rejects a null result through
 * Preconditions.checkNotNull. Nothing is kept here, so whether instances are shared depends on the
 * module.
 */
package com.zenvato.al_huda_live.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppServiceModule module;

  private final Provider<Context> context;

  public SharedPreferencesFactory(AppServiceModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedPreferencesFactory create(AppServiceModule module, Provider<Context> context) {
    return new SharedPreferencesFactory(module, context);
  }
}
