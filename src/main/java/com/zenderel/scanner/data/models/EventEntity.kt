/*
 * Room row for the events table, keyed by an id supplied from outside rather than generated.
 */
package com.zenderel.scanner.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant

/**
 * Storing the Instant columns needs a registered Room type converter.
 */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val description: String?,
    val startDate: Instant,
    val endDate: Instant,
    val isActive: Boolean,
    val lastSyncedAt: Instant? = null
)
