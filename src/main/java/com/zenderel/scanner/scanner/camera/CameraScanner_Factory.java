/*
 * Builds CameraScanner objects for Dagger. The stored Context provider is resolved on each get()
 * call and passed to newInstance.
 */
package com.zenderel.scanner.scanner.camera;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraScanner_Factory implements Factory<CameraScanner> {
  private final Provider<Context> contextProvider;

  public CameraScanner_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched again on every call, so each get() call creates a new CameraScanner.
   */
  @Override
  public CameraScanner get() {
    return newInstance(contextProvider.get());
  }

  public static CameraScanner_Factory create(Provider<Context> contextProvider) {
    return new CameraScanner_Factory(contextProvider);
  }

  public static CameraScanner newInstance(Context context) {
    return new CameraScanner(context);
  }
}
