package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Data of a single exhibitor scan.
 */
data class ExhibitorScanData(
    val id: Int,
    @SerializedName("exhibitor_id") val exhibitorId: Int,
    @SerializedName("guest_id") val guestId: Int,
    @SerializedName("scanned_at") val scannedAt: String,
    val guest: ExhibitorGuest? = null,
    val event: ExhibitorEventData? = null
)
