/*
 * Supplies the scan-logs view model's key string to Dagger as a Factory. It delegates to
 * KeyModule.provide and rejects a null result.
 */
package com.zenderel.scanner.presentation.exhibitor.logs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExhibitorScanLogsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExhibitorScanLogsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExhibitorScanLogsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single stateless instance lazily, on the first call to create(),
   * and the JVM's class initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ExhibitorScanLogsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExhibitorScanLogsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
