/*
 * Declares the method a Dagger component implements to inject ScanTypeSelectionActivity.
 */
package com.zenderel.scanner.presentation.selection;

public interface ScanTypeSelectionActivity_GeneratedInjector {
  void injectScanTypeSelectionActivity(ScanTypeSelectionActivity scanTypeSelectionActivity);
}
