/*
 * Adapts DatabaseModule.provideDatabase to a Factory by drawing a Context from its provider
 * whenever get runs, while the static form lets a caller pass a context directly.
 */
package com.zenderel.scanner.di;

import android.content.Context;

import com.zenderel.scanner.data.database.ScannerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a database through the module; the component's scope keeps one.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<ScannerDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScannerDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static ScannerDatabase provideDatabase(Context context) {
    // A null result from the module throws here, so it never reaches the code that asked for the
    // database.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}
