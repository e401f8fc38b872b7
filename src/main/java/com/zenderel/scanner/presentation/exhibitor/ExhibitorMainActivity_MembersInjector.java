/*
 * Sets the preferencesManager field on an ExhibitorMainActivity, implementing Dagger's
 * MembersInjector so a component can fill an activity it did not create itself.
 */
package com.zenderel.scanner.presentation.exhibitor;

import com.zenderel.scanner.data.preferences.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExhibitorMainActivity_MembersInjector implements MembersInjector<ExhibitorMainActivity> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ExhibitorMainActivity_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<ExhibitorMainActivity> create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ExhibitorMainActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(ExhibitorMainActivity instance) {
    // Calls the provider on every injection. Whether activities share one PreferencesManager
    // depends on how the provider is scoped.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Static so a caller that already holds a PreferencesManager can assign it directly. The field
   * must not be private for this line to compile.
   */
  public static void injectPreferencesManager(ExhibitorMainActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
