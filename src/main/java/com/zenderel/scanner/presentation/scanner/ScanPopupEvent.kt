/*
 * Two popup outcomes, success or error, each carrying a text message.
 */
package com.zenderel.scanner.presentation.scanner

sealed class ScanPopupEvent {
    data class Success(val message: String) : ScanPopupEvent()
    data class Error(val message: String) : ScanPopupEvent()
}
