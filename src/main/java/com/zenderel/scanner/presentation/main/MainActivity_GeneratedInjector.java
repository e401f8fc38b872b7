/*
 * Declares the single method that injects a MainActivity instance.
 */
package com.zenderel.scanner.presentation.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity activity);
}
