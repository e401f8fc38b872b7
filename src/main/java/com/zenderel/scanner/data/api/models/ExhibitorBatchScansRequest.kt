package com.zenderel.scanner.data.api.models

/**
 * Batch exhibitor scans request/response models
 */
data class ExhibitorBatchScansRequest(
    val scans: List<ExhibitorScanRequest>
)
