/*
 * JSON body asking for one QR code's scan history within an event.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

data class GuestScanHistoryRequest(
    @SerializedName("qr_code")
    val qrCode: String,
    @SerializedName("event_id")
    val eventId: Int
)
