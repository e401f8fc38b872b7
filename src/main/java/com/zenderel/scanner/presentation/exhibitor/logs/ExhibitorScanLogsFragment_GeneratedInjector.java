/*
 * Declares the single method a component uses to inject an ExhibitorScanLogsFragment.
 */
package com.zenderel.scanner.presentation.exhibitor.logs;

public interface ExhibitorScanLogsFragment_GeneratedInjector {
  void injectExhibitorScanLogsFragment(ExhibitorScanLogsFragment exhibitorScanLogsFragment);
}
