/*
 * Supplies AuthInterceptor instances to Dagger, built from a Context and a PreferencesManager.
 * Both are fetched from their providers only when an instance is requested.
 */
package com.zenderel.scanner.data.api;

import android.content.Context;

import com.zenderel.scanner.data.preferences.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AuthInterceptor_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Both providers are called on every get(), so each call yields a new AuthInterceptor unless
    // the caller wraps this factory in a scoping provider.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AuthInterceptor_Factory(contextProvider, preferencesManagerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, skipping the providers entirely.
   */
  public static AuthInterceptor newInstance(Context context,
      PreferencesManager preferencesManager) {
    return new AuthInterceptor(context, preferencesManager);
  }
}
