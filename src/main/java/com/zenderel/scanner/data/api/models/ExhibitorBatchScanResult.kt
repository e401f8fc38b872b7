/*
 * Describes one successful scan from a batch, linking exhibitor, guest and event IDs; scannedAt is
 * kept as the unparsed string.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

data class ExhibitorBatchScanResult(
    val id: Int,
    @SerializedName("exhibitor_id")
    val exhibitorId: Int,
    @SerializedName("guest_id")
    val guestId: Int,
    @SerializedName("qr_code")
    val qrCode: String,
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("scanned_at")
    val scannedAt: String
)
