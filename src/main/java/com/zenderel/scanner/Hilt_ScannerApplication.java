/*
 * Base application class that builds the app-wide singleton component on first use and fills the
 * ScannerApplication subclass's injected fields at the start of onCreate. The component manager
 * holds a supplier, generatedComponent asks the manager for the component, and hiltInternalInject
 * casts that component to the injector interface and injects this instance.
 */
package com.zenderel.scanner;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for ScannerApplication: owns the singleton component, built on first use with the
 * application as its context, and injects the application in onCreate.
 */
public abstract class Hilt_ScannerApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards hiltInternalInject so that a repeated call, for example from a subclass override, does
   * not inject the fields a second time.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerScannerApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ScannerApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are set before a subclass's own onCreate
    // continues past its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((ScannerApplication_GeneratedInjector) generatedComponent()).injectScannerApplication(UnsafeCasts.<ScannerApplication>unsafeCast(this));
    }
  }
}
