/*
 * Queues scans locally for sync. Unsynced scans stream oldest first, and markAsSynced flags rows
 * by id with a sync time, which removes them from that stream.
 */
package com.zenderel.scanner.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zenderel.scanner.data.models.ScanEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

@Dao
interface ScanDao {
    @Query("SELECT * FROM scans WHERE isSynced = 0 ORDER BY scanTime ASC")
    fun getUnsyncedScans(): Flow<List<ScanEntity>>

    /**
     * Returns the new row id, which is the kind of id markAsSynced expects.
     */
    @Insert
    suspend fun insertScan(scan: ScanEntity): Long

    /**
     * syncedAt is stored as epoch seconds through Converters.
     */
    @Query("UPDATE scans SET isSynced = 1, syncedAt = :syncedAt WHERE id IN (:ids)")
    suspend fun markAsSynced(ids: List<Long>, syncedAt: Instant)

    /**
     * The newest 50 scans, synced or not.
     */
    @Query("SELECT * FROM scans ORDER BY scanTime DESC LIMIT 50")
    fun getRecentScans(): Flow<List<ScanEntity>>

    /**
     * Finds the row to overwrite by its primary key.
     */
    @Update
    suspend fun updateScan(scan: ScanEntity)
}
