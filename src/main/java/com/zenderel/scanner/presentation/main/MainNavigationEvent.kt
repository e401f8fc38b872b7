/*
 * One-shot navigation signals that MainActivity collects and handles.
 */
package com.zenderel.scanner.presentation.main

// Navigation Events
sealed class MainNavigationEvent {
    object NavigateToLogin : MainNavigationEvent()
}
