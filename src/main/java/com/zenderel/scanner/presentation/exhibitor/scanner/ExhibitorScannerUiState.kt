/*
 * Holds the exhibitor scanner screen's state as one immutable value.
 */
package com.zenderel.scanner.presentation.exhibitor.scanner

/**
 * Defaults describe an idle camera scanner: nothing scanning or submitting, no event selected,
 * zero counts, no error.
 */
data class ExhibitorScannerUiState(
    val isScanning: Boolean = false,
    val isSubmitting: Boolean = false,
    val scannerType: String = "camera",
    val canStartScan: Boolean = false,
    val canStopScan: Boolean = false,
    val selectedEventId: Int? = null,
    val scanCount: Int = 0,
    val pendingSyncCount: Int = 0,
    val errorMessage: String? = null
)
