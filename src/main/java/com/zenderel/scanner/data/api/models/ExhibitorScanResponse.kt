package com.zenderel.scanner.data.api.models

/**
 * Scan response for exhibitor scanning.
 */
data class ExhibitorScanResponse(
    val success: Boolean,
    val message: String,
    val data: ExhibitorScanData? = null,
    val errors: Map<String, List<String>>? = null
)
