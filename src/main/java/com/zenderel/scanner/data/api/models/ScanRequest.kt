/*
 * Describes the body sent for one scan, with each property mapped by Gson to its snake_case JSON
 * key.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Only the code, event id, scan type and scan time are required; the device details and venue,
 * gate and workshop ids default to null, so callers can leave them out.
 */
data class ScanRequest(
    @SerializedName("qr_code")
    val qrCode: String,
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("scan_type")
    val scanType: String,
    @SerializedName("scanned_at")
    val scannedAt: String,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("scanner_type")
    val scannerType: String? = null,
    @SerializedName("raw_data")
    val rawData: String? = null,
    @SerializedName("venue_id")
    val venueId: Int? = null,
    @SerializedName("gate_id")
    val gateId: Int? = null,
    @SerializedName("workshop_id")
    val workshopId: Int? = null
)
