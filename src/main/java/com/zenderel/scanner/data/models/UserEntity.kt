/*
 * Room row for the users table, one per user, keyed by a supplied id.
 */
package com.zenderel.scanner.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant

/**
 * lastSyncedAt stays null until a value is set.
 */
@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey val id: Int,
    val email: String,
    val firstName: String,
    val lastName: String,
    val role: String,
    val isActive: Boolean,
    val lastSyncedAt: Instant? = null
)
