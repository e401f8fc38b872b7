/*
 * Fills the preferencesManager field of an ExhibitorProfileFragment through Dagger's
 * MembersInjector contract. The constructor or create() only stores a provider. injectMembers asks
 * that provider for a PreferencesManager and passes it to the static injectPreferencesManager,
 * which writes the field directly.
 */
package com.zenderel.scanner.presentation.exhibitor.profile;

import com.zenderel.scanner.data.preferences.PreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExhibitorProfileFragment_MembersInjector implements MembersInjector<ExhibitorProfileFragment> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ExhibitorProfileFragment_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<ExhibitorProfileFragment> create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ExhibitorProfileFragment_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(ExhibitorProfileFragment instance) {
    // Each call runs a fresh get(), so whether fragments share one PreferencesManager depends on
    // how the provider is scoped.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(ExhibitorProfileFragment instance,
      PreferencesManager preferencesManager) {
    // This plain field write needs preferencesManager to be non-private and visible from this
    // package.
    instance.preferencesManager = preferencesManager;
  }
}
