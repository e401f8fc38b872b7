/*
 * Creates HelpDeskScannerViewModel instances for Dagger from four providers: scanner factory,
 * preferences, sound manager and API service. get() resolves each provider once per call and
 * passes the values to newInstance, which invokes the view model constructor. create() is a static
 * alias for the constructor.
 */
package com.zenderel.scanner.presentation.helpdesk;

import com.zenderel.scanner.data.api.ApiService;
import com.zenderel.scanner.data.preferences.PreferencesManager;
import com.zenderel.scanner.scanner.ScannerFactory;
import com.zenderel.scanner.utils.ScanSoundManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpDeskScannerViewModel_Factory implements Factory<HelpDeskScannerViewModel> {
  private final Provider<ScannerFactory> scannerFactoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ScanSoundManager> soundManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Providers are only stored here; none of them is called until get() runs.
   */
  public HelpDeskScannerViewModel_Factory(Provider<ScannerFactory> scannerFactoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ScanSoundManager> soundManagerProvider, Provider<ApiService> apiServiceProvider) {
    this.scannerFactoryProvider = scannerFactoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HelpDeskScannerViewModel get() {
    // The provider order matches newInstance's parameters, with apiService last, and every call
    // returns a new view model.
    return newInstance(scannerFactoryProvider.get(), preferencesManagerProvider.get(), soundManagerProvider.get(), apiServiceProvider.get());
  }

  public static HelpDeskScannerViewModel_Factory create(
      Provider<ScannerFactory> scannerFactoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ScanSoundManager> soundManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    return new HelpDeskScannerViewModel_Factory(scannerFactoryProvider, preferencesManagerProvider, soundManagerProvider, apiServiceProvider);
  }

  /**
   * Lets callers build the view model from dependencies they already hold, with no providers
   * involved.
   */
  public static HelpDeskScannerViewModel newInstance(ScannerFactory scannerFactory,
      PreferencesManager preferencesManager, ScanSoundManager soundManager,
      ApiService apiService) {
    return new HelpDeskScannerViewModel(scannerFactory, preferencesManager, soundManager, apiService);
  }
}
