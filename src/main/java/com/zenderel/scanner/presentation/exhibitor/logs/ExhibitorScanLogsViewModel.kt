/*
 * Loads the exhibitor's scan log for one event and exposes it as two StateFlows: the rows in
 * scanLogs, and loading, error and total count in uiState. Both public entry points run the same
 * fetch, which reads the event id from PreferencesManager and calls ApiService inside
 * viewModelScope, so a request still running is cancelled when the ViewModel is cleared.
 */
package com.zenderel.scanner.presentation.exhibitor.logs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenderel.scanner.data.api.ApiService
import com.zenderel.scanner.data.api.models.ExhibitorScanLogItem
import com.zenderel.scanner.data.preferences.PreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The exhibitor's scans at the event stored at login, newest first as the API sends them.
 */
@HiltViewModel
class ExhibitorScanLogsViewModel @Inject constructor(
    private val apiService: ApiService,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(ExhibitorScanLogsUiState())
    val uiState: StateFlow<ExhibitorScanLogsUiState> = _uiState.asStateFlow()

    private val _scanLogs = MutableStateFlow<List<ExhibitorScanLogItem>>(emptyList())
    val scanLogs: StateFlow<List<ExhibitorScanLogItem>> = _scanLogs.asStateFlow()

    /**
     * First load and refresh share one path; calling either while a fetch runs starts a second
     * request, and whichever finishes last sets the state.
     */
    fun loadScanLogs() = fetchScanLogs()

    fun refreshScanLogs() = fetchScanLogs()

    private fun fetchScanLogs() {
        viewModelScope.launch {
            // Clears any earlier error as loading starts; scanLogs keeps its old rows, so a failed
            // refresh leaves the last list on screen.
            _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)

            try {
                val response = apiService.getExhibitorScanLogs(preferencesManager.getExhibitorEventId())
                val data = response.body()?.data

                // All three must hold: HTTP 2xx, success == true in the body, and non-null data;
                // HTTP 200 with success false takes the else branch and shows the body's message.
                if (response.isSuccessful && response.body()?.success == true && data != null) {
                    _scanLogs.value = data.scans
                    // The total counts every page, not only the rows of the first.
                    _uiState.value = _uiState.value.copy(isLoading = false, scanLogCount = data.pagination.total)
                } else {
                    // With no body message the code is shown, e.g. an HTTP 500 with no parsable
                    // body gives "Failed to load scans (HTTP 500)".
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = response.body()?.message ?: "Failed to load scans (HTTP ${response.code()})"
                    )
                }
            } catch (e: Exception) {
                // Any exception thrown by the call or the parsing ends here with the same
                // connection message.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Network error. Please check your connection."
                )
            }
        }
    }
}
