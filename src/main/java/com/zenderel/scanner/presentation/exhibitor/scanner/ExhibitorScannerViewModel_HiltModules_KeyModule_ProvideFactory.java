/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. create() returns one shared instance
 * held in a nested class that loads on first use. get() and the static provide() both return the
 * key string after a null check.
 */
package com.zenderel.scanner.presentation.exhibitor.scanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExhibitorScannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExhibitorScannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; here that method returns
    // a constant literal.
    return Preconditions.checkNotNullFromProvides(ExhibitorScannerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExhibitorScannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExhibitorScannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
