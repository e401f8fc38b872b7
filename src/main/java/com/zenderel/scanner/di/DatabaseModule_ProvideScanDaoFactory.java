/*
 * Supplies ScanDao instances for injection. On each get it asks the database provider for a
 * ScannerDatabase and passes it to DatabaseModule's provideScanDao. The static create and
 * provideScanDao methods let callers build the factory or run the provision directly, without an
 * instance.
 */
package com.zenderel.scanner.di;

import com.zenderel.scanner.data.database.ScanDao;
import com.zenderel.scanner.data.database.ScannerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideScanDaoFactory implements Factory<ScanDao> {
  private final Provider<ScannerDatabase> databaseProvider;

  public DatabaseModule_ProvideScanDaoFactory(Provider<ScannerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ScanDao get() {
    return provideScanDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideScanDaoFactory create(
      Provider<ScannerDatabase> databaseProvider) {
    return new DatabaseModule_ProvideScanDaoFactory(databaseProvider);
  }

  public static ScanDao provideScanDao(ScannerDatabase database) {
    // Throws instead of returning if the module method returns null, so consumers of this factory
    // never receive a null ScanDao.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideScanDao(database));
  }
}
