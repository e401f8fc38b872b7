/*
 * Signs a user in through the API, saves the returned token and profile fields in preferences,
 * then routes by role. login runs in viewModelScope and sets isLoading. A "scanner" role navigates
 * at once, "exhibitor" hands off to fetchExhibitorData, which loads the exhibitor record and
 * stores an event id before navigating, and any other role goes to access denied. The UI reads
 * uiState for the loading flag and receives one-shot navigation or error messages through
 * navigationEvent.
 */
package com.zenderel.scanner.presentation.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenderel.scanner.data.api.ApiService
import com.zenderel.scanner.data.api.models.LoginRequest
import com.zenderel.scanner.data.preferences.PreferencesManager
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val apiService: ApiService,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    /**
     * Each send suspends until a collector takes the event, and receiveAsFlow hands each event to
     * just one collector, once.
     */
    private val _navigationEvent = Channel<LoginNavigationEvent>()
    val navigationEvent: Flow<LoginNavigationEvent> = _navigationEvent.receiveAsFlow()

    fun login(email: String, password: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            try {
                val response = apiService.login(LoginRequest(email, password))

                // Needs both a successful status and a body. Any other response gets the same
                // credentials message, so server error text is never shown on this path.
                if (response.isSuccessful && response.body() != null) {
                    val loginResponse = response.body()!!

                    // Store token and user info
                    preferencesManager.setAuthToken(loginResponse.token)
                    preferencesManager.setUserId(loginResponse.user.id)
                    preferencesManager.setUserEmail(loginResponse.user.email)
                    // Joins the two name parts with one space, so "Ann" and "Lee" are stored as
                    // "Ann Lee".
                    preferencesManager.setUserName("${loginResponse.user.firstName} ${loginResponse.user.lastName}")
                    preferencesManager.setUserRole(loginResponse.user.role)

                    // The role check ignores case, so "Scanner" still routes to the scanner
                    // screen. The stored role keeps the server's casing because it was saved
                    // before lowercasing.
                    val role = loginResponse.user.role.lowercase()
                    when {
                        role == "scanner" -> {
                            _uiState.value = _uiState.value.copy(isLoading = false)
                            _navigationEvent.send(LoginNavigationEvent.NavigateToScanner)
                        }
                        // isLoading stays true here. fetchExhibitorData starts its own coroutine,
                        // this one finishes at once, and every branch of that method clears the
                        // flag.
                        role == "exhibitor" -> {
                            // Fetch exhibitor assigned event
                            fetchExhibitorData()
                        }
                        else -> {
                            _uiState.value = _uiState.value.copy(isLoading = false)
                            _navigationEvent.send(LoginNavigationEvent.NavigateToAccessDenied)
                        }
                    }
                } else {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                    _navigationEvent.send(LoginNavigationEvent.ShowError("Login failed. Please check your credentials."))
                }
            } catch (e: Exception) {
                // Catches any Exception from the call or from the preference writes, and reports
                // it as a network error.
                _uiState.value = _uiState.value.copy(isLoading = false)
                _navigationEvent.send(LoginNavigationEvent.ShowError("Network error. Please check your connection."))
            }
        }
    }

    private fun fetchExhibitorData() {
        viewModelScope.launch {
            try {
                val response = apiService.getExhibitorMe()

                if (response.isSuccessful && response.body() != null) {
                    val exhibitorResponse = response.body()!!

                    // A successful HTTP reply can still carry success = false or no data. The
                    // server message is shown in that case when present.
                    if (exhibitorResponse.success && exhibitorResponse.data != null) {
                        val eventIds = exhibitorResponse.data.eventIds

                        if (eventIds.isNotEmpty()) {
                            // Only the first assigned event is kept, so ids [7, 12] store 7.
                            preferencesManager.setExhibitorEventId(eventIds[0])
                            _uiState.value = _uiState.value.copy(isLoading = false)
                            _navigationEvent.send(LoginNavigationEvent.NavigateToExhibitor)
                        } else {
                            _uiState.value = _uiState.value.copy(isLoading = false)
                            _navigationEvent.send(LoginNavigationEvent.ShowError("No event assigned to exhibitor"))
                        }
                    } else {
                        _uiState.value = _uiState.value.copy(isLoading = false)
                        _navigationEvent.send(LoginNavigationEvent.ShowError(
                            exhibitorResponse.message ?: "Failed to load exhibitor data"
                        ))
                    }
                } else {
                    val errorBody = response.errorBody()?.string()
                    // Uses the raw error body when there is one, and the status message otherwise.
                    // For example, a 500 with no error body shows "HTTP 500: " followed by that
                    // message.
                    val errorMessage = "HTTP ${response.code()}: ${errorBody ?: response.message()}"
                    _uiState.value = _uiState.value.copy(isLoading = false)
                    _navigationEvent.send(LoginNavigationEvent.ShowError(errorMessage))
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false)
                // Matches the exception's message text, not its type, against these names. Any
                // other failure shows its own message, or "Unknown error" when it has none.
                val friendlyMessage = when {
                    e.message?.contains("MalformedJsonException") == true ->
                        "API returned invalid JSON. Check /exhibitor/me endpoint format."
                    e.message?.contains("JsonSyntaxException") == true ->
                        "API response format mismatch. Check /exhibitor/me endpoint."
                    else -> e.message ?: "Unknown error"
                }
                _navigationEvent.send(LoginNavigationEvent.ShowError("Exhibitor data error: $friendlyMessage"))
            }
        }
    }
}
