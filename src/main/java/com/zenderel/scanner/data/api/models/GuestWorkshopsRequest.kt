/*
 * Carries a QR code and an event id, which Gson writes as qr_code and event_id.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

data class GuestWorkshopsRequest(
    @SerializedName("qr_code") val qrCode: String,
    @SerializedName("event_id") val eventId: Int
)
