/*
 * Builds ScanSoundManager objects for Dagger. The stored Context provider is resolved on each
 * get() call and passed to newInstance.
 */
package com.zenderel.scanner.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanSoundManager_Factory implements Factory<ScanSoundManager> {
  private final Provider<Context> contextProvider;

  public ScanSoundManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched again on every call, so each get() call creates a new ScanSoundManager.
   */
  @Override
  public ScanSoundManager get() {
    return newInstance(contextProvider.get());
  }

  public static ScanSoundManager_Factory create(Provider<Context> contextProvider) {
    return new ScanSoundManager_Factory(contextProvider);
  }

  public static ScanSoundManager newInstance(Context context) {
    return new ScanSoundManager(context);
  }
}
