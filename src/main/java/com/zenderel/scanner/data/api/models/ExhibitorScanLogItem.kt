package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Scan log item.
 */
data class ExhibitorScanLogItem(
    val id: Int,
    @SerializedName("exhibitor_id") val exhibitorId: Int,
    @SerializedName("guest_id") val guestId: Int,
    @SerializedName("scanned_at") val scannedAt: String,
    @SerializedName("created_at") val createdAt: String,
    val guest: ExhibitorGuest? = null
)
