/*
 * Declares the method a Dagger component implements to inject ScannerActivity.
 */
package com.zenderel.scanner.presentation.scanner;

public interface ScannerActivity_GeneratedInjector {
  void injectScannerActivity(ScannerActivity scannerActivity);
}
