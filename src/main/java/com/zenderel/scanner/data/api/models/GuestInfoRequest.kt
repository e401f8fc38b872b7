/*
 * JSON body carrying a scanned QR code and the id of its event.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

data class GuestInfoRequest(
    @SerializedName("qr_code")
    val qrCode: String,
    @SerializedName("event_id")
    val eventId: Int
)
