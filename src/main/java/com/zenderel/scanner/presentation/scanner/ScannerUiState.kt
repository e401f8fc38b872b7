/*
 * Holds one immutable snapshot of scanner screen state; every field has a default, so constructing
 * it with no arguments gives a non-scanning state with zero counts.
 */
package com.zenderel.scanner.presentation.scanner

/**
 * Defaults worth noting: eventId starts at -1, scanDirection at "check_in" and scannerType at
 * "Unknown".
 */
data class ScannerUiState(
    val isLoading: Boolean = false,
    val isScanning: Boolean = false,
    val isSubmitting: Boolean = false,
    val scannerType: String = "Unknown",
    val canStartScan: Boolean = false,
    val canStopScan: Boolean = false,
    val showCameraPreview: Boolean = false,
    val scanCount: Int = 0,
    val pendingSyncCount: Int = 0,
    val hasPendingScans: Boolean = false,
    val scanDirection: String = "check_in",
    val eventId: Int = -1,
    val lastScanStatus: String? = null,
    val successCount: Int = 0,
    val errorCount: Int = 0
)
