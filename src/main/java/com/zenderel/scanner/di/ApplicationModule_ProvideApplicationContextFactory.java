/*
 * Wraps ApplicationModule.provideApplicationContext as a Factory: get draws a Context from
 * contextProvider on every call and hands it to the module function.
 */
package com.zenderel.scanner.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands on the application context that contextProvider supplies, unqualified.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(contextProvider.get());
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideApplicationContextFactory(contextProvider);
  }

  public static Context provideApplicationContext(Context context) {
    // Throws a NullPointerException if the module function returns null, so this binding never
    // yields null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideApplicationContext(context));
  }
}
