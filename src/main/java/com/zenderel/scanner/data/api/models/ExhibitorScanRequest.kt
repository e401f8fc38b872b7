package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Request body for an exhibitor scan.
 */
data class ExhibitorScanRequest(
    @SerializedName("qr_code") val qrCode: String,
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("scanned_at") val scannedAt: String
)
