/*
 * Declares the single method that injects a HelpDeskScannerActivity instance.
 */
package com.zenderel.scanner.presentation.helpdesk;

public interface HelpDeskScannerActivity_GeneratedInjector {
  void injectHelpDeskScannerActivity(HelpDeskScannerActivity activity);
}
