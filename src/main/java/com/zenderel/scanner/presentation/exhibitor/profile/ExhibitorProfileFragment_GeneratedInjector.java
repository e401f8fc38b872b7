/*
 * Declares the single method that injects an ExhibitorProfileFragment instance.
 */
package com.zenderel.scanner.presentation.exhibitor.profile;

public interface ExhibitorProfileFragment_GeneratedInjector {
  void injectExhibitorProfileFragment(ExhibitorProfileFragment fragment);
}
