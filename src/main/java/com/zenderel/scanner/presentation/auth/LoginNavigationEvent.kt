package com.zenderel.scanner.presentation.auth

/**
 * Where the login screen goes next, or the error it shows instead.
 */
sealed class LoginNavigationEvent {
    object NavigateToScanner : LoginNavigationEvent()
    object NavigateToExhibitor : LoginNavigationEvent()
    object NavigateToAccessDenied : LoginNavigationEvent()
    data class ShowError(val message: String) : LoginNavigationEvent()
}
