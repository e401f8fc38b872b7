/*
 * Exposes the ScannerViewModel key string from KeyModule as a Dagger factory. get() and the static
 * provide() both return it after a non-null check, and create() returns one shared instance.
 */
package com.zenderel.scanner.presentation.scanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScannerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class is loaded only when INSTANCE is first read, so the singleton is built lazily
   * without any locking.
   */
  private static final class InstanceHolder {
    private static final ScannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
