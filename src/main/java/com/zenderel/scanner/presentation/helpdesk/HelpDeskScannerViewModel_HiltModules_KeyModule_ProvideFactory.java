/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. create() hands out one shared instance
 * from a nested holder class. get() delegates to the static provide(), which returns the key after
 * a null check.
 */
package com.zenderel.scanner.presentation.helpdesk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpDeskScannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HelpDeskScannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; here that method returns
    // a fixed literal.
    return Preconditions.checkNotNullFromProvides(HelpDeskScannerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HelpDeskScannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpDeskScannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
