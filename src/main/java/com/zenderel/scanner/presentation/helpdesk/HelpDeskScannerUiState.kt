/*
 * Holds one immutable snapshot of the help-desk scanner screen; the defaults describe an idle
 * screen with no scans and eventId -1.
 */
package com.zenderel.scanner.presentation.helpdesk

data class HelpDeskScannerUiState(
    val isLoading: Boolean = false,
    val isScanning: Boolean = false,
    val scannerType: String = "Unknown",
    val showCameraPreview: Boolean = false,
    val canStartScan: Boolean = false,
    val canStopScan: Boolean = false,
    val scanCount: Int = 0,
    val lastScanInfo: String? = null,
    val eventId: Int = -1
)
