/*
 * Caches events in Room. Active events stream as a Flow ordered by start date, inserts replace
 * rows on conflict, and deleteEventsNotInList prunes rows missing from a fresh id list.
 */
package com.zenderel.scanner.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenderel.scanner.data.models.EventEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface EventDao {
    /**
     * The Flow emits again whenever the events table changes.
     */
    @Query("SELECT * FROM events WHERE isActive = 1 ORDER BY startDate ASC")
    fun getActiveEvents(): Flow<List<EventEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateEvents(events: List<EventEntity>)

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM events WHERE id = :eventId")
    suspend fun getEventById(eventId: Int): EventEntity?

    @Query("DELETE FROM events WHERE id NOT IN (:keepIds)")
    suspend fun deleteEventsNotInList(keepIds: List<Int>)
}
