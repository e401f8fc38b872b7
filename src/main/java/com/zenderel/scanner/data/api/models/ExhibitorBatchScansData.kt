/*
 * Groups a batch outcome: successful scans, success and error counts, and per-entry errors, which
 * are null when the JSON omits them.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

data class ExhibitorBatchScansData(
    @SerializedName("successful_scans")
    val successfulScans: List<ExhibitorBatchScanResult>,
    @SerializedName("success_count")
    val successCount: Int,
    @SerializedName("error_count")
    val errorCount: Int,
    val errors: List<ExhibitorBatchScanError>? = null
)
