/*
 * Wraps a scan reply: success flag, message text and optional ScanData payload.
 */
package com.zenderel.scanner.data.api.models

data class ScanResponse(
    val success: Boolean,
    val message: String,
    val data: ScanData? = null
)
