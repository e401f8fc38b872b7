/*
 * Builds ExhibitorScanLogsViewModel instances by taking an ApiService and a PreferencesManager
 * from Dagger providers and handing them to the constructor in that order.
 */
package com.zenderel.scanner.presentation.exhibitor.logs;

import com.zenderel.scanner.data.api.ApiService;
import com.zenderel.scanner.data.preferences.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExhibitorScanLogsViewModel_Factory implements Factory<ExhibitorScanLogsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ExhibitorScanLogsViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ExhibitorScanLogsViewModel get() {
    // Resolves both providers anew on each call and returns a new view model, so this factory
    // caches nothing.
    return newInstance(apiServiceProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Only stores the two providers. Nothing is fetched from them until get() is called.
   */
  public static ExhibitorScanLogsViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ExhibitorScanLogsViewModel_Factory(apiServiceProvider, preferencesManagerProvider);
  }

  /**
   * Argument order, API service first and preferences second, must match the
   * ExhibitorScanLogsViewModel constructor.
   */
  public static ExhibitorScanLogsViewModel newInstance(ApiService apiService,
      PreferencesManager preferencesManager) {
    return new ExhibitorScanLogsViewModel(apiService, preferencesManager);
  }
}
