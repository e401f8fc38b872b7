/*
 * Declares the single method that injects an ExhibitorScannerFragment instance.
 */
package com.zenderel.scanner.presentation.exhibitor.scanner;

public interface ExhibitorScannerFragment_GeneratedInjector {
  void injectExhibitorScannerFragment(ExhibitorScannerFragment fragment);
}
