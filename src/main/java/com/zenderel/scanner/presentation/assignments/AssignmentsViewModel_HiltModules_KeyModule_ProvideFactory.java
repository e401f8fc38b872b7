/*
 * Supplies the assignments view model's key string to Dagger as a Factory. It delegates to
 * KeyModule.provide and rejects a null result.
 */
package com.zenderel.scanner.presentation.assignments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AssignmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AssignmentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single stateless instance until create() is first called.
   * The JVM's class initialisation makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AssignmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssignmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
