/*
 * Holds the loading flag, row count and optional error that updateUI renders.
 */
package com.zenderel.scanner.presentation.exhibitor.logs

data class ExhibitorScanLogsUiState(
    val isLoading: Boolean = false,
    val scanLogCount: Int = 0,
    val errorMessage: String? = null
)
