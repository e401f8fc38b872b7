/*
 * Builds ZebraScanner objects for Dagger. The stored Context provider is resolved on each get()
 * call and passed to newInstance.
 */
package com.zenderel.scanner.scanner.zebra;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZebraScanner_Factory implements Factory<ZebraScanner> {
  private final Provider<Context> contextProvider;

  public ZebraScanner_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched again on every call, so each get() call creates a new ZebraScanner.
   */
  @Override
  public ZebraScanner get() {
    return newInstance(contextProvider.get());
  }

  public static ZebraScanner_Factory create(Provider<Context> contextProvider) {
    return new ZebraScanner_Factory(contextProvider);
  }

  public static ZebraScanner newInstance(Context context) {
    return new ZebraScanner(context);
  }
}
