/*
 * Sets the preferencesManager field on an AccessDeniedActivity, implementing Dagger's
 * MembersInjector so a component can fill an activity it did not create itself.
 */
package com.zenderel.scanner.presentation.accessdenied;

import com.zenderel.scanner.data.preferences.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessDeniedActivity_MembersInjector implements MembersInjector<AccessDeniedActivity> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AccessDeniedActivity_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<AccessDeniedActivity> create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AccessDeniedActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(AccessDeniedActivity instance) {
    // Calls the provider on every injection. Whether each activity gets the same
    // PreferencesManager depends on how that provider is scoped, not on this class.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Static so a caller that already holds a PreferencesManager can set the field without a
   * provider. The field must not be private for this assignment to compile.
   */
  public static void injectPreferencesManager(AccessDeniedActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
