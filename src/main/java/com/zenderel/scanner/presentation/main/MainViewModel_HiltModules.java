/*
 * Registers MainViewModel with Hilt through two Dagger modules. KeyModule adds the class's fully
 * qualified name to the view model key set, and BindsModule puts the instance into the ViewModel
 * map under that same string.
 */
package com.zenderel.scanner.presentation.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept equal to the @StringKey in BindsModule below, so the key set and the map agree.
      return "com.zenderel.scanner.presentation.main.MainViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.zenderel.scanner.presentation.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }
}
