/*
 * Builds ScannerViewModel objects for Dagger. The constructor keeps four providers, and get()
 * takes one value from each and passes them to newInstance, which calls the view-model
 * constructor. create() is a static shortcut for the constructor. newInstance can also be called
 * directly when all four dependencies are already at hand, which skips the providers entirely.
 */
package com.zenderel.scanner.presentation.scanner;

import com.zenderel.scanner.data.api.ApiService;
import com.zenderel.scanner.data.preferences.PreferencesManager;
import com.zenderel.scanner.scanner.ScannerFactory;
import com.zenderel.scanner.utils.ScanSoundManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerViewModel_Factory implements Factory<ScannerViewModel> {
  private final Provider<ScannerFactory> scannerFactoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ScanSoundManager> soundManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ScannerViewModel_Factory(Provider<ScannerFactory> scannerFactoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ScanSoundManager> soundManagerProvider, Provider<ApiService> apiServiceProvider) {
    this.scannerFactoryProvider = scannerFactoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each call asks every provider once, from left to right, so the result holds whatever each
   * binding supplies at that moment. The argument order must match the ScannerViewModel
   * constructor.
   */
  @Override
  public ScannerViewModel get() {
    return newInstance(scannerFactoryProvider.get(), preferencesManagerProvider.get(), soundManagerProvider.get(), apiServiceProvider.get());
  }

  public static ScannerViewModel_Factory create(
      Provider<ScannerFactory> scannerFactoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ScanSoundManager> soundManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new ScannerViewModel_Factory(scannerFactoryProvider, preferencesManagerProvider, soundManagerProvider, apiServiceProvider);
  }

  /**
   * No provider is involved here, so the caller decides which instances are shared and which are
   * new.
   */
  public static ScannerViewModel newInstance(ScannerFactory scannerFactory,
      PreferencesManager preferencesManager, ScanSoundManager soundManager,
      ApiService apiService) {
    return new ScannerViewModel(scannerFactory, preferencesManager, soundManager, apiService);
  }
}
