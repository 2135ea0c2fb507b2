package com.zenvato.al_huda_live.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.c_2;
import app.di.h_2;
import e.a.a_2;

/**
 * Provides SharedPreferences from the module; the context provider is read only when get() runs,
 * so construction does no lookup.
 */
public final class SharedPreferencesFactory implements c_2<SharedPreferences> {
  private final AppServiceModule module;

  private final a_2<Context> context;

  public SharedPreferencesFactory(AppServiceModule module, a_2<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public SharedPreferences get() {
    return h_2.a(
        module.provideSharedPreferences(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedPreferencesFactory create(AppServiceModule module, a_2<Context> context) {
    return new SharedPreferencesFactory(module, context);
  }
}
