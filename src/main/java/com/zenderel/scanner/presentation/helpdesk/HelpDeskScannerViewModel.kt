/*
 * Runs a help desk barcode scanner screen: it picks a scanner from the saved preference, listens
 * to its scan results and turns each scan into a guest lookup against the API. Guest data,
 * workshops and scan history are fetched one after the other, then shown as a one-shot event,
 * while status, counters and button availability live in a single UI state flow. initializeScanner
 * must run first, since it sets the event id, the scanner and the result collector. onPause and
 * onResume stop and restart scanning around screen visibility, and onCleared releases the sound
 * manager and the scanner.
 */
package com.zenderel.scanner.presentation.helpdesk

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zenderel.scanner.data.api.ApiService
import com.zenderel.scanner.data.api.models.GuestInfoRequest
import com.zenderel.scanner.data.api.models.GuestInfoResponse
import com.zenderel.scanner.data.api.models.GuestScanHistoryRequest
import com.zenderel.scanner.data.api.models.GuestWorkshopsRequest
import com.zenderel.scanner.data.preferences.PreferencesManager
import com.zenderel.scanner.scanner.Scanner
import com.zenderel.scanner.scanner.ScannerFactory
import com.zenderel.scanner.scanner.camera.CameraScanner
import com.zenderel.scanner.utils.ScanSoundManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HelpDeskScannerViewModel @Inject constructor(
    private val scannerFactory: ScannerFactory,
    private val preferencesManager: PreferencesManager,
    private val soundManager: ScanSoundManager,
    private val apiService: ApiService
) : ViewModel() {

    /**
     * Each update below copies the current value and changes only some fields, so fields that an
     * update leaves out keep their earlier values.
     */
    private val _uiState = MutableStateFlow(HelpDeskScannerUiState())
    val uiState: StateFlow<HelpDeskScannerUiState> = _uiState.asStateFlow()

    /**
     * This uses the default MutableSharedFlow with no replay, so an event emitted while nothing is
     * collecting is dropped, and emit suspends until active collectors take the value.
     */
    private val _guestInfoEvent = MutableSharedFlow<GuestInfoEvent>()
    val guestInfoEvent: SharedFlow<GuestInfoEvent> = _guestInfoEvent.asSharedFlow()

    private var currentScanner: Scanner? = null
    private var scanCollectionJob: Job? = null
    /**
     * Stays -1 until initializeScanner runs, and every guest request sends this value.
     */
    private var eventId: Int = -1
    /**
     * Counts only the scans that reach a lookup, because scans made while isLoading is true return
     * before the counter goes up.
     */
    private var scanCount: Int = 0

    // Track if scanner was active before pause (so we can restart on resume)
    private var wasScanningBeforePause: Boolean = false

    init {
        soundManager.initialize()
    }

    /**
     * Shows loading, builds the preferred scanner and initializes it without starting it, then
     * sets the display name, whether the camera preview is shown, and whether Start is enabled
     * (only when initialize returned true).
     */
    fun initializeScanner(eventId: Int) {
        this.eventId = eventId
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            val scannerType = preferencesManager.getPreferredScannerType()
            currentScanner = scannerFactory.getScannerByType(scannerType)

            // Initialize but don't auto-start - user must tap Start button
            val initialized = currentScanner?.initialize() == true

            _uiState.value = _uiState.value.copy(
                isLoading = false,
                scannerType = scannerFactory.getScannerDisplayName(currentScanner!!),
                showCameraPreview = currentScanner?.scannerType == "camera",
                canStartScan = initialized,
                eventId = eventId
            )

            // This runs after currentScanner is assigned because the collector reads
            // currentScanner when it is launched.
            startScanResultCollection()
        }
    }

    /**
     * Cancels any earlier collector first so that only one coroutine handles results, and only
     * from the current scanner; if there is no scanner, the new job ends at once.
     */
    private fun startScanResultCollection() {
        scanCollectionJob?.cancel()
        scanCollectionJob = viewModelScope.launch {
            currentScanner?.scanResults?.collect { result ->
                handleScanResult(result.barcode)
            }
        }
    }

    fun bindCameraPreview(previewView: PreviewView, lifecycleOwner: LifecycleOwner) {
        (currentScanner as? CameraScanner)?.bindCamera(previewView, lifecycleOwner)
    }

    fun unbindCamera() {
        (currentScanner as? CameraScanner)?.unbindCamera()
    }

    fun cancelScanCollection() {
        scanCollectionJob?.cancel()
        scanCollectionJob = null
    }

    /**
     * If there is no scanner or startScanning returns false, isScanning stays false and Start
     * stays enabled.
     */
    fun startScanning() {
        viewModelScope.launch {
            val success = currentScanner?.startScanning() == true
            _uiState.value = _uiState.value.copy(
                isScanning = success,
                canStartScan = !success,
                canStopScan = success
            )
        }
    }

    fun stopScanning() {
        viewModelScope.launch {
            currentScanner?.stopScanning()
            _uiState.value = _uiState.value.copy(
                isScanning = false,
                canStartScan = true,
                canStopScan = false
            )
        }
    }

    /**
     * Picks the next available scanner in order and wraps around: with three scanners and the
     * current one at index 2, the next index is (2+1)%3 = 0. If the current type is not in the
     * list, index 0 is used.
     */
    fun switchToNextScanner() {
        viewModelScope.launch {
            stopScanning()
            currentScanner?.release()

            val available = scannerFactory.getAvailableScanners()
            if (available.isEmpty()) return@launch
            val currentIndex = available.indexOfFirst { it.scannerType == currentScanner?.scannerType }
            val nextIndex = if (currentIndex >= 0) (currentIndex + 1) % available.size else 0
            currentScanner = available[nextIndex]

            val initialized = currentScanner?.initialize() == true
            // Saving the new type means a later initializeScanner picks this same scanner.
            preferencesManager.setPreferredScannerType(currentScanner!!.scannerType)

            _uiState.value = _uiState.value.copy(
                isScanning = false,
                scannerType = scannerFactory.getScannerDisplayName(currentScanner!!),
                showCameraPreview = currentScanner?.scannerType == "camera",
                canStartScan = initialized,
                canStopScan = false
            )

            // The collector must be rebuilt because the old one was reading from the scanner that
            // was just released.
            startScanResultCollection()
        }
    }

    fun hasMultipleScanners(): Boolean {
        return scannerFactory.getAvailableScanners().size > 1
    }

    /**
     * Scans that arrive while a lookup or initialization has isLoading set are dropped, not
     * queued; the status line shows at most the first 20 characters of the code.
     */
    private fun handleScanResult(qrCode: String) {
        // Ignore scans while loading
        if (_uiState.value.isLoading) return

        scanCount++
        _uiState.value = _uiState.value.copy(
            scanCount = scanCount,
            lastScanInfo = "Fetching info for: ${qrCode.take(20)}..."
        )

        fetchGuestInfo(qrCode)
    }

    /**
     * Only the guest info call decides success or failure. The workshop and history calls that
     * follow only run when guest data is present, and when either of them fails, its list is null
     * in the event, not an error.
     */
    private fun fetchGuestInfo(qrCode: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            try {
                val request = GuestInfoRequest(
                    qrCode = qrCode,
                    eventId = eventId
                )
                val guestInfoResponse = apiService.getGuestInfo(request)

                // An HTTP success alone is not enough: the body's success flag must also be true,
                // otherwise this goes to the error branch.
                if (guestInfoResponse.isSuccessful && guestInfoResponse.body()?.success == true) {
                    val guestData = guestInfoResponse.body()?.data
                    if (guestData != null) {
                        // Fetch workshops and scan history for the guest, one after the other
                        val workshopRequest = GuestWorkshopsRequest(qrCode, eventId)
                        val workshopsResponse = apiService.getGuestWorkshops(workshopRequest)
                        val workshops = if (workshopsResponse.isSuccessful && workshopsResponse.body()?.success == true) workshopsResponse.body()?.data?.workshops else null

                        val scanHistoryRequest = GuestScanHistoryRequest(qrCode, eventId)
                        val scanHistoryResponse = apiService.getGuestScanHistory(scanHistoryRequest)
                        val scanHistory = if (scanHistoryResponse.isSuccessful && scanHistoryResponse.body()?.success == true) scanHistoryResponse.body()?.data?.scans else null

                        // Play success sound
                        soundManager.playSuccess()

                        // Update UI state
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            lastScanInfo = "Guest: ${guestData.fullName}"
                        )

                        // Emit event for UI to show modal
                        _guestInfoEvent.emit(
                            GuestInfoEvent.ShowGuestInfo(
                                guestInfo = guestData,
                                workshops = workshops,
                                scanLogs = scanHistory
                            )
                        )
                    } else {
                        // No data in response
                        soundManager.playError()
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            lastScanInfo = "Error: No guest data"
                        )
                        _guestInfoEvent.emit(GuestInfoEvent.Error("No guest information found in response"))
                    }
                } else {
                    // API error
                    soundManager.playError()
                    // The message comes from the first source that works: the body's message, then
                    // the message field of the error body parsed as GuestInfoResponse, then the
                    // raw error body text if parsing throws, then the fixed default when there is
                    // no error body or reading it throws.
                    val errorMessage = try {
                        // let is called without ?. here, so a null error body still enters the
                        // block and gets the default text.
                        guestInfoResponse.body()?.message 
                            ?: guestInfoResponse.errorBody()?.string().let { errorBody ->
                                if (errorBody == null) {
                                    "Failed to fetch guest info"
                                } else {
                                    // Try to parse as JSON error response
                                    try {
                                        val gson = Gson()
                                        val errorResponse = gson.fromJson(errorBody, GuestInfoResponse::class.java)
                                        errorResponse.message ?: "Failed to fetch guest info"
                                    } catch (e: Exception) {
                                        errorBody
                                    }
                                }
                            }
                    } catch (e: Exception) {
                        "Failed to fetch guest info"
                    }
                    
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        lastScanInfo = "Error: $errorMessage"
                    )
                    _guestInfoEvent.emit(GuestInfoEvent.Error(errorMessage))
                }
            } catch (e: Exception) {
                soundManager.playError()
                val errorMessage = e.message ?: "Network error occurred"
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    lastScanInfo = "Error: $errorMessage"
                )
                _guestInfoEvent.emit(GuestInfoEvent.Error(errorMessage))
            }
        }
    }

    /**
     * Camera scanners only show the preview again, "zebra" and "device_sdk" scanners are
     * initialized again, and other types get neither. Scanning restarts only when it was active at
     * pause time.
     */
    fun onResume() {
        currentScanner?.let { scanner ->
            viewModelScope.launch {
                when (scanner.scannerType) {
                    "camera" -> {
                        _uiState.value = _uiState.value.copy(showCameraPreview = true)
                        // Only start if we were scanning before pause
                        if (wasScanningBeforePause) {
                            startScanning()
                        }
                    }
                    "zebra", "device_sdk" -> {
                        scanner.initialize()
                        // Only start if we were scanning before pause
                        if (wasScanningBeforePause) {
                            startScanning()
                        }
                    }
                }
            }
        }
        // This runs outside the launched block, so the collector is restarted right away for every
        // scanner type, without waiting for the initialization above.
        startScanResultCollection()
    }

    /**
     * wasScanningBeforePause is read before the state below sets isScanning to false; read later,
     * it would always be false and onResume would never restart scanning. The collector is
     * cancelled and the camera unbound right away, while the scanner stop runs in a coroutine.
     */
    fun onPause() {
        // Track if scanner was active before pause
        wasScanningBeforePause = _uiState.value.isScanning
        scanCollectionJob?.cancel()
        viewModelScope.launch {
            currentScanner?.stopScanning()
            _uiState.value = _uiState.value.copy(
                isScanning = false,
                canStartScan = true,
                canStopScan = false
            )
        }
        (currentScanner as? CameraScanner)?.unbindCamera()
    }

    /**
     * The sound manager initialized in init is released here.
     */
    override fun onCleared() {
        super.onCleared()
        soundManager.release()
        // viewModelScope is already cancelled here, so the scanner is released directly.
        currentScanner?.release()
    }
}
