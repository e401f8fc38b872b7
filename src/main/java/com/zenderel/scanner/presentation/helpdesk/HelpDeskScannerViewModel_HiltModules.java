/*
 * Registers HelpDeskScannerViewModel with Hilt through two Dagger modules. KeyModule contributes
 * the class's fully qualified name to the view model key set, and BindsModule maps that same name
 * to the instance as a ViewModel.
 */
package com.zenderel.scanner.presentation.helpdesk;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpDeskScannerViewModel_HiltModules {
  private HelpDeskScannerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This value must stay identical to the @StringKey value in BindsModule so the key set entry
      // and the map entry refer to the same view model.
      return "com.zenderel.scanner.presentation.helpdesk.HelpDeskScannerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.zenderel.scanner.presentation.helpdesk.HelpDeskScannerViewModel")
    public abstract ViewModel binds(HelpDeskScannerViewModel vm);
  }
}
