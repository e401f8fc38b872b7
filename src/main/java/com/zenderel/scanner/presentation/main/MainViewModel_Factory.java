/*
 * Creates MainViewModel instances for Dagger from a PreferencesManager provider and an ApiService
 * provider. get() calls both providers, preferences first, and passes the results to newInstance,
 * which invokes the MainViewModel constructor. create() builds a factory the same way the
 * constructor does.
 */
package com.zenderel.scanner.presentation.main;

import com.zenderel.scanner.data.api.ApiService;
import com.zenderel.scanner.data.preferences.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MainViewModel_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MainViewModel get() {
    // Builds a new MainViewModel on every call; whether the two dependencies are shared depends on
    // the providers' scoping.
    return newInstance(preferencesManagerProvider.get(), apiServiceProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MainViewModel_Factory(preferencesManagerProvider, apiServiceProvider);
  }

  public static MainViewModel newInstance(PreferencesManager preferencesManager,
      ApiService apiService) {
    return new MainViewModel(preferencesManager, apiService);
  }
}
