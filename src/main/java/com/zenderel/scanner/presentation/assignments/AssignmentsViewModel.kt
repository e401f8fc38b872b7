/*
 * Fetches an event's assignments from the API, maps them into Assignment models and publishes two
 * state flows: the list itself, and a UI state holding the count, a loading flag and an error
 * message. Loading and refreshing run the same coroutine in viewModelScope, so fetches end when
 * the view model is cleared, and overlapping calls each write their result, with the last to
 * finish deciding what is shown. On failure the previous list stays in place and only the UI state
 * changes.
 */
package com.zenderel.scanner.presentation.assignments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenderel.scanner.data.api.ApiService
import com.zenderel.scanner.data.models.Assignment
import com.zenderel.scanner.data.models.AssignmentType
import com.zenderel.scanner.data.preferences.PreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AssignmentsViewModel @Inject constructor(
    private val preferencesManager: PreferencesManager,
    private val apiService: ApiService
) : ViewModel() {

    private val _uiState = MutableStateFlow(AssignmentsUiState())
    val uiState: StateFlow<AssignmentsUiState> = _uiState.asStateFlow()

    /**
     * Replaced only after a successful fetch, so after a failure the last good list stays visible.
     */
    private val _assignments = MutableStateFlow<List<Assignment>>(emptyList())
    val assignments: StateFlow<List<Assignment>> = _assignments.asStateFlow()

    fun loadAssignments(eventId: Int) = fetchAssignments(eventId)

    fun refreshAssignments(eventId: Int) = fetchAssignments(eventId)

    private fun fetchAssignments(eventId: Int) {
        viewModelScope.launch {
            // Clears any earlier error when a fetch starts, so a stale message is not shown during
            // a retry.
            _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)

            try {
                val response = apiService.getAssignments(eventId)
                val body = response.body()

                // A success needs all three conditions: a 2xx status, a parsed body, and a body
                // whose success flag is true. A 200 reply with success false therefore falls to
                // the error branch with the server's own message.
                if (response.isSuccessful && body != null && body.success) {
                    // A reply that leaves out data becomes an empty list, so it shows a count of 0
                    // instead of an error.
                    val assignments = body.data.orEmpty().map { assignment ->
                        Assignment(
                            id = assignment.id,
                            name = assignment.name,
                            description = assignment.description,
                            eventId = assignment.eventId,
                            // Anything other than check_in or check_out is a general assignment.
                            type = when (assignment.type) {
                                "check_in" -> AssignmentType.CHECK_IN
                                "check_out" -> AssignmentType.CHECK_OUT
                                else -> AssignmentType.GENERAL
                            },
                            venueId = assignment.venueId,
                            gateId = assignment.gateId,
                            workshopId = assignment.workshopId,
                            isActive = assignment.isActive,
                            checkedInCount = assignment.checkedInCount,
                            totalCount = assignment.totalCount,
                            lastScanTime = assignment.lastScanTime
                        )
                    }
                    _assignments.value = assignments
                    _uiState.value = _uiState.value.copy(isLoading = false, assignmentCount = assignments.size)
                } else {
                    // Prefers the server's message. A non-2xx reply leaves body null in Retrofit,
                    // so a 500, for example, shows "Failed to load assignments (HTTP 500)".
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = body?.message ?: "Failed to load assignments (HTTP ${response.code()})"
                    )
                }
            } catch (e: Exception) {
                // Every thrown exception, including an unreachable host or a body the converter
                // cannot parse, maps to this same connection message.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Network error. Please check your connection."
                )
            }
        }
    }
}
