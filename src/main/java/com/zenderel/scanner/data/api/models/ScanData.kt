/*
 * Records one scan: its id, QR code, event id, user id, scan type and scanned_at time string, with
 * nested user and event objects that default to null.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

data class ScanData(
    val id: Int,
    @SerializedName("qr_code") val qrCode: String,
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("scan_type") val scanType: String,
    @SerializedName("scanned_at") val scannedAt: String,
    val user: ApiUser? = null,
    val event: ApiEvent? = null
)
