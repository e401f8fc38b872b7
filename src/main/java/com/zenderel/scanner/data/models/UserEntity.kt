package com.zenderel.scanner.data.models

import kotlinx.datetime.Instant

/**
 * Equality compares all fields, so lastSyncedAt alone makes two otherwise identical users unequal.
 */
data class UserEntity(
    val id: Int,
    val email: String,
    val firstName: String,
    val lastName: String,
    val role: String,
    val isActive: Boolean,
    val lastSyncedAt: Instant? = null
)
