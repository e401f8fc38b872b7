/*
 * Builds AssignmentsViewModel instances by taking a PreferencesManager and an ApiService from
 * Dagger providers and passing them to the constructor.
 */
package com.zenderel.scanner.presentation.assignments;

import com.zenderel.scanner.data.api.ApiService;
import com.zenderel.scanner.data.preferences.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentsViewModel_Factory implements Factory<AssignmentsViewModel> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AssignmentsViewModel_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AssignmentsViewModel get() {
    // Asks both providers again on each call and returns a new view model, so this factory caches
    // nothing.
    return newInstance(preferencesManagerProvider.get(), apiServiceProvider.get());
  }

  /**
   * Only stores the providers. No dependency is resolved until get() runs.
   */
  public static AssignmentsViewModel_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    return new AssignmentsViewModel_Factory(preferencesManagerProvider, apiServiceProvider);
  }

  /**
   * The argument order must match the AssignmentsViewModel constructor: preferences first, then
   * API service. The login and scan-logs factories use the opposite order.
   */
  public static AssignmentsViewModel newInstance(PreferencesManager preferencesManager,
      ApiService apiService) {
    return new AssignmentsViewModel(preferencesManager, apiService);
  }
}
