/*
 * Supplies the Room database as one app-wide instance and exposes its scan, event and user DAOs
 * for injection. The DAO providers are unscoped, so each injection asks the shared database for
 * its DAO again, while the database itself is built only once per component.
 */
package com.zenderel.scanner.di

import android.content.Context
import androidx.room.Room
import com.zenderel.scanner.data.database.EventDao
import com.zenderel.scanner.data.database.ScanDao
import com.zenderel.scanner.data.database.ScannerDatabase
import com.zenderel.scanner.data.database.UserDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): ScannerDatabase {
        // Opens the database file named scanner_database, creating it if it does not exist, with
        // Room's default builder settings.
        return Room.databaseBuilder(
            context,
            ScannerDatabase::class.java,
            "scanner_database"
        ).build()
    }
    
    @Provides
    fun provideScanDao(database: ScannerDatabase): ScanDao {
        return database.scanDao()
    }
    
    @Provides
    fun provideEventDao(database: ScannerDatabase): EventDao {
        return database.eventDao()
    }
    
    @Provides
    fun provideUserDao(database: ScannerDatabase): UserDao {
        return database.userDao()
    }
}
