/*
 * Registers ExhibitorScannerViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class's fully qualified name to the HiltViewModelMap key set, and BindsModule
 * binds the view model into the ViewModel map under that same string key.
 */
package com.zenderel.scanner.presentation.exhibitor.scanner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExhibitorScannerViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private ExhibitorScannerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string and the @StringKey in BindsModule are identical; changing one means changing
      // the other so the set entry and map entry stay paired.
      return "com.zenderel.scanner.presentation.exhibitor.scanner.ExhibitorScannerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.zenderel.scanner.presentation.exhibitor.scanner.ExhibitorScannerViewModel")
    public abstract ViewModel binds(ExhibitorScannerViewModel vm);
  }
}
