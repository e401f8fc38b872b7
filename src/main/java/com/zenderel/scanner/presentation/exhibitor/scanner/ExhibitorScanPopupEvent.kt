/*
 * Sealed pair of scan popup outcomes, success or error, each carrying one message string.
 */
package com.zenderel.scanner.presentation.exhibitor.scanner

sealed class ExhibitorScanPopupEvent {
    data class Success(val message: String) : ExhibitorScanPopupEvent()
    data class Error(val message: String) : ExhibitorScanPopupEvent()
}
