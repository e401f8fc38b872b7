/*
 * Registers ExhibitorScanLogsViewModel for Hilt's lookup by class name. BindsModule binds it into
 * the ViewModel map under that name, and KeyModule adds the same name to the key set.
 */
package com.zenderel.scanner.presentation.exhibitor.logs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExhibitorScanLogsViewModel_HiltModules {
  private ExhibitorScanLogsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here must be identical to the string KeyModule.provide returns, so that lookup by
     * name finds this binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.zenderel.scanner.presentation.exhibitor.logs.ExhibitorScanLogsViewModel")
    public abstract ViewModel binds(ExhibitorScanLogsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.zenderel.scanner.presentation.exhibitor.logs.ExhibitorScanLogsViewModel";
    }
  }
}
