/*
 * Builds LoginViewModel instances from an ApiService and a PreferencesManager, which Dagger
 * providers supply and which are passed to the constructor in that order.
 */
package com.zenderel.scanner.presentation.auth;

import com.zenderel.scanner.data.api.ApiService;
import com.zenderel.scanner.data.preferences.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public LoginViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Queries both providers on every call and returns a new LoginViewModel each time, so this
    // factory caches nothing.
    return newInstance(apiServiceProvider.get(), preferencesManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new LoginViewModel_Factory(apiServiceProvider, preferencesManagerProvider);
  }

  /**
   * A static path that bypasses the providers. Its argument order, API service first, must match
   * the LoginViewModel constructor.
   */
  public static LoginViewModel newInstance(ApiService apiService,
      PreferencesManager preferencesManager) {
    return new LoginViewModel(apiService, preferencesManager);
  }
}
