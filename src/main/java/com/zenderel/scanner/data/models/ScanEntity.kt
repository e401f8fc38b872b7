/*
 * Room row for each recorded QR scan in the scans table, with its upload state.
 */
package com.zenderel.scanner.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant

/**
 * An id of 0 lets Room generate one on insert; scannedAt and synced are stored as scanTime and
 * isSynced.
 */
@Entity(tableName = "scans")
data class ScanEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val qrCode: String,
    val eventId: Int,
    val userId: Int,
    val scanType: String,
    @ColumnInfo(name = "scanTime") val scannedAt: Instant,
    @ColumnInfo(name = "isSynced") val synced: Boolean = false,
    val syncedAt: Instant? = null,
    val deviceId: String,
    val scannerType: String,
    val rawData: String? = null
)
