package com.zenderel.scanner.data.api.models

/**
 * Scan logs response
 */
data class ExhibitorScanLogsResponse(
    val success: Boolean,
    val message: String,
    val data: ExhibitorScanLogsData? = null
)
