package com.zenderel.scanner.data.models

import kotlinx.datetime.Instant

/**
 * A new scan defaults to id 0, synced false and a null syncedAt.
 */
data class ScanEntity(
    val id: Long = 0,
    val qrCode: String,
    val eventId: Int,
    val userId: Int,
    val scanType: String,
    val scannedAt: Instant,
    val synced: Boolean = false,
    val syncedAt: Instant? = null,
    val deviceId: String,
    val scannerType: String,
    val rawData: String? = null
)
