/*
 * Registers AssignmentsViewModel for Hilt's lookup by class name. BindsModule puts the instance
 * into a ViewModel map under that name, and KeyModule adds the same name to the key set.
 */
package com.zenderel.scanner.presentation.assignments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AssignmentsViewModel_HiltModules {
  private AssignmentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key text must stay identical to the string KeyModule.provide returns, or the map entry
     * and the key set would disagree.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.zenderel.scanner.presentation.assignments.AssignmentsViewModel")
    public abstract ViewModel binds(AssignmentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.zenderel.scanner.presentation.assignments.AssignmentsViewModel";
    }
  }
}
