package com.zenderel.scanner.presentation.main

/**
 * isCheckingAuth holds until checkAuthStatus has run, so the screen does not leave for login
 * before the stored session is read.
 */
data class MainUiState(
    val userName: String? = null,
    val isAuthenticated: Boolean = false,
    val isCheckingAuth: Boolean = true,
    val isLoading: Boolean = false,
    val eventCount: Int = 0,
    val errorMessage: String? = null
)
