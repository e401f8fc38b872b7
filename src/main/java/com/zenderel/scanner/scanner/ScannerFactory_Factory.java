/*
 * Builds ScannerFactory objects for Dagger from three scanner providers: device, Zebra and camera.
 * The constructor stores the providers, and get() resolves all three on every call and hands them
 * to newInstance, which calls the ScannerFactory constructor. All three scanners are obtained
 * together each time, not only the one that will be used. create() is a static shortcut for the
 * constructor.
 */
package com.zenderel.scanner.scanner;

import com.zenderel.scanner.scanner.camera.CameraScanner;
import com.zenderel.scanner.scanner.device.DeviceScanner;
import com.zenderel.scanner.scanner.zebra.ZebraScanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerFactory_Factory implements Factory<ScannerFactory> {
  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<ZebraScanner> zebraScannerProvider;

  private final Provider<CameraScanner> cameraScannerProvider;

  public ScannerFactory_Factory(Provider<DeviceScanner> deviceScannerProvider,
      Provider<ZebraScanner> zebraScannerProvider,
      Provider<CameraScanner> cameraScannerProvider) {
    this.deviceScannerProvider = deviceScannerProvider;
    this.zebraScannerProvider = zebraScannerProvider;
    this.cameraScannerProvider = cameraScannerProvider;
  }

  /**
   * The providers are asked in constructor-argument order: device, then Zebra, then camera. Each
   * get() call asks every provider again.
   */
  @Override
  public ScannerFactory get() {
    return newInstance(deviceScannerProvider.get(), zebraScannerProvider.get(), cameraScannerProvider.get());
  }

  public static ScannerFactory_Factory create(Provider<DeviceScanner> deviceScannerProvider,
      Provider<ZebraScanner> zebraScannerProvider,
      Provider<CameraScanner> cameraScannerProvider) {
    return new ScannerFactory_Factory(deviceScannerProvider, zebraScannerProvider, cameraScannerProvider);
  }

  /**
   * Direct construction path. The caller supplies all three scanners, and the argument order must
   * match the ScannerFactory constructor.
   */
  public static ScannerFactory newInstance(DeviceScanner deviceScanner, ZebraScanner zebraScanner,
      CameraScanner cameraScanner) {
    return new ScannerFactory(deviceScanner, zebraScanner, cameraScanner);
  }
}
