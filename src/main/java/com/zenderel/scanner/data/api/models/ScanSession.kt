/*
 * Holds one check-in and check-out session as Gson reads it from JSON, with snake_case keys mapped
 * to camelCase properties.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every field except id is nullable, so any timestamp, the venue, either gate or either scanner
 * user may be absent.
 */
data class ScanSession(
    val id: Int,
    @SerializedName("checkin_at")
    val checkinAt: String?,
    @SerializedName("checkout_at")
    val checkoutAt: String?,
    val venue: VenueInfo?,
    @SerializedName("checkin_gate")
    val checkinGate: GateInfo?,
    @SerializedName("checkout_gate")
    val checkoutGate: GateInfo?,
    @SerializedName("scanner_user")
    val scannerUser: ScannerUserInfo?,
    @SerializedName("checkout_scanner_user")
    val checkoutScannerUser: ScannerUserInfo?
)
