/*
 * Declares the method a Dagger component implements to inject SettingsActivity.
 */
package com.zenderel.scanner.presentation.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
