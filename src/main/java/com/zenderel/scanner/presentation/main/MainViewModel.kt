/*
 * Holds the main screen's state: the stored login read by checkAuthStatus, the event list fetched
 * by refreshEvents, and one-shot navigation events. The screen collects uiState and events as
 * StateFlows, which hand their latest value to each new collector. navigationEvent is a channel,
 * so a logout is delivered once and is not replayed to a later collector.
 */
package com.zenderel.scanner.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenderel.scanner.data.api.ApiService
import com.zenderel.scanner.data.models.Event
import com.zenderel.scanner.data.preferences.PreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val preferencesManager: PreferencesManager,
    private val apiService: ApiService
) : ViewModel() {

    private val _uiState = MutableStateFlow(MainUiState())
    val uiState: StateFlow<MainUiState> = _uiState.asStateFlow()

    private val _events = MutableStateFlow<List<Event>>(emptyList())
    val events: StateFlow<List<Event>> = _events.asStateFlow()

    /**
     * Unbuffered channel: send in logout suspends until the screen collects, and receiveAsFlow
     * hands each event to a single collector.
     */
    private val _navigationEvent = Channel<MainNavigationEvent>()
    val navigationEvent: Flow<MainNavigationEvent> = _navigationEvent.receiveAsFlow()

    /**
     * Reads preferences on the caller's thread and clears isCheckingAuth in the same update, so
     * the screen sees the user name and login status together.
     */
    fun checkAuthStatus() {
        _uiState.value = _uiState.value.copy(
            userName = preferencesManager.getUserName(),
            isAuthenticated = preferencesManager.isLoggedIn(),
            isCheckingAuth = false
        )
    }

    /**
     * Lists every event the API returns; inactive ones stay listed but only active ones are
     * counted.
     */
    fun refreshEvents() {
        viewModelScope.launch {
            // Clears any earlier error at the start, so a retry that succeeds leaves no stale
            // message.
            _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)

            try {
                val response = apiService.getActiveEvents()
                val body = response.body()

                // A response with success false, or one with no body, falls to the error branch
                // just like an HTTP failure.
                if (response.isSuccessful && body != null && body.success) {
                    // Null data becomes an empty list, which gives a count of 0. The API's
                    // assignmentsCount maps to assignmentCount on Event.
                    val events = body.data.orEmpty().map { event ->
                        Event(
                            id = event.id,
                            name = event.name,
                            description = event.description,
                            startDate = event.startDate,
                            endDate = event.endDate,
                            isActive = event.isActive,
                            location = event.location,
                            assignmentCount = event.assignmentsCount
                        )
                    }
                    _events.value = events
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        eventCount = events.count { it.isActive }
                    )
                } else {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = body?.message ?: "Failed to load events (HTTP ${response.code()})"
                    )
                }
            } catch (e: Exception) {
                // Any thrown exception, such as a refused connection, ends in this fixed message,
                // and the event list keeps its previous contents.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Network error. Please check your connection."
                )
            }
        }
    }

    fun logout() {
        preferencesManager.clearAuthData()
        viewModelScope.launch {
            _navigationEvent.send(MainNavigationEvent.NavigateToLogin)
        }
    }
}
