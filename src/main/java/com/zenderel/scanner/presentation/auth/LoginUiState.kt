/*
 * Holds only whether a login request is in flight; the default false means idle, with the spinner
 * hidden and the button enabled.
 */
package com.zenderel.scanner.presentation.auth

data class LoginUiState(
    val isLoading: Boolean = false
)
