/*
 * Declares the single method a component uses to inject an ExhibitorMainActivity.
 */
package com.zenderel.scanner.presentation.exhibitor;

public interface ExhibitorMainActivity_GeneratedInjector {
  void injectExhibitorMainActivity(ExhibitorMainActivity exhibitorMainActivity);
}
