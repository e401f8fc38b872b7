/*
 * Creates ExhibitorScannerViewModel instances for Dagger from seven dependency providers. create()
 * or the constructor keeps the providers. get() pulls one value from each provider in constructor
 * argument order and hands them to newInstance, which calls the view model's constructor. Callers
 * that already hold resolved dependencies can call newInstance directly.
 */
package com.zenderel.scanner.presentation.exhibitor.scanner;

import com.zenderel.scanner.data.api.ApiService;
import com.zenderel.scanner.data.database.ScanDao;
import com.zenderel.scanner.data.preferences.PreferencesManager;
import com.zenderel.scanner.scanner.camera.CameraScanner;
import com.zenderel.scanner.scanner.device.DeviceScanner;
import com.zenderel.scanner.scanner.zebra.ZebraScanner;
import com.zenderel.scanner.utils.ScanSoundManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ExhibitorScannerViewModel. Construction only stores the seven providers; no dependency is
 * resolved until get() runs.
 */
public final class ExhibitorScannerViewModel_Factory implements Factory<ExhibitorScannerViewModel> {
  /**
   * Each provider field is final and set once in the constructor; get() reads these fields but
   * never replaces them.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<CameraScanner> cameraScannerProvider;

  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<ZebraScanner> zebraScannerProvider;

  private final Provider<ScanSoundManager> soundManagerProvider;

  private final Provider<ScanDao> scanDaoProvider;

  /**
   * Arguments are stored as given and nothing here checks them for null, so a null provider fails
   * only when get() dereferences it.
   */
  public ExhibitorScannerViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CameraScanner> cameraScannerProvider, Provider<DeviceScanner> deviceScannerProvider,
      Provider<ZebraScanner> zebraScannerProvider, Provider<ScanSoundManager> soundManagerProvider,
      Provider<ScanDao> scanDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.cameraScannerProvider = cameraScannerProvider;
    this.deviceScannerProvider = deviceScannerProvider;
    this.zebraScannerProvider = zebraScannerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.scanDaoProvider = scanDaoProvider;
  }

  @Override
  public ExhibitorScannerViewModel get() {
    // Each call asks all seven providers again and builds a new view model, so sharing across view
    // models depends on each provider's own scoping. The argument order must match newInstance's
    // parameters: for example, soundManagerProvider's value goes sixth, as the ScanSoundManager.
    return newInstance(apiServiceProvider.get(), preferencesManagerProvider.get(), cameraScannerProvider.get(), deviceScannerProvider.get(), zebraScannerProvider.get(), soundManagerProvider.get(), scanDaoProvider.get());
  }

  /**
   * Static equivalent of the constructor; it returns a new factory on every call and caches
   * nothing.
   */
  public static ExhibitorScannerViewModel_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CameraScanner> cameraScannerProvider,
      Provider<DeviceScanner> deviceScannerProvider, Provider<ZebraScanner> zebraScannerProvider,
      Provider<ScanSoundManager> soundManagerProvider, Provider<ScanDao> scanDaoProvider) {
    return new ExhibitorScannerViewModel_Factory(apiServiceProvider, preferencesManagerProvider, cameraScannerProvider, deviceScannerProvider, zebraScannerProvider, soundManagerProvider, scanDaoProvider);
  }

  /**
   * Skips providers entirely and adds no checks beyond whatever the view model's constructor
   * performs.
   */
  public static ExhibitorScannerViewModel newInstance(ApiService apiService,
      PreferencesManager preferencesManager, CameraScanner cameraScanner,
      DeviceScanner deviceScanner, ZebraScanner zebraScanner, ScanSoundManager soundManager,
      ScanDao scanDao) {
    return new ExhibitorScannerViewModel(apiService, preferencesManager, cameraScanner, deviceScanner, zebraScanner, soundManager, scanDao);
  }
}
