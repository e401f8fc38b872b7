/*
 * Wraps the batch reply with a flag, message and optional data.
 */
package com.zenderel.scanner.data.api.models

data class ExhibitorBatchScansResponse(
    val success: Boolean,
    val message: String,
    val data: ExhibitorBatchScansData? = null
)
