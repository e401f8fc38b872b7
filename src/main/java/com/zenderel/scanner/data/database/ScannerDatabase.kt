/*
 * Defines the Room database over users, events and scans, and Room generates the three DAO
 * accessors. Instant fields persist as epoch seconds through Converters.
 */
package com.zenderel.scanner.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenderel.scanner.data.models.EventEntity
import com.zenderel.scanner.data.models.ScanEntity
import com.zenderel.scanner.data.models.UserEntity

/**
 * Raising the version needs a matching migration where the database is built.
 */
@Database(
    entities = [UserEntity::class, EventEntity::class, ScanEntity::class],
    version = 3,
    exportSchema = false
)
/**
 * These converters apply to every entity and DAO here.
 */
@TypeConverters(Converters::class)
abstract class ScannerDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun eventDao(): EventDao
    abstract fun scanDao(): ScanDao
}
