package com.zenderel.scanner.data.api.models

/**
 * Scan logs data with pagination.
 */
data class ExhibitorScanLogsData(
    val scans: List<ExhibitorScanLogItem>,
    val pagination: PaginationData
)
