package com.zenderel.scanner.data.models

import kotlinx.datetime.Instant

/**
 * As a data class, equality compares every field, so copies differing only in lastSyncedAt are
 * unequal.
 */
data class EventEntity(
    val id: Int,
    val name: String,
    val description: String?,
    val startDate: Instant,
    val endDate: Instant,
    val isActive: Boolean,
    val lastSyncedAt: Instant? = null
)
