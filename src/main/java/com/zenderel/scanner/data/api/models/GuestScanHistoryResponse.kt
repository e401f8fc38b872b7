/*
 * Reply envelope for scan history, where data is null when no history object comes back.
 */
package com.zenderel.scanner.data.api.models

data class GuestScanHistoryResponse(
    val success: Boolean,
    val message: String,
    val data: GuestScanHistoryData? = null
)
