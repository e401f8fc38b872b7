/*
 * Runs an exhibitor badge-scanning screen. At construction it initializes each scanner backend,
 * keeps those that succeed and picks the first as current; it also loads the stored event id. A
 * single collector job reads codes from the current scanner: onResume and initializeScanner
 * restart it and onPause cancels it. Each code is held against repeats for three seconds, beeped
 * and posted to the API with the event id and a UTC timestamp; successes update scanResults and
 * scanCount, while thrown exceptions store the scan locally and raise pendingSyncCount.
 */
package com.zenderel.scanner.presentation.exhibitor.scanner

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenderel.scanner.data.api.ApiService
import com.zenderel.scanner.data.api.models.ExhibitorScanRequest
import com.zenderel.scanner.data.database.ScanDao
import com.zenderel.scanner.data.models.ScanEntity
import com.zenderel.scanner.data.preferences.PreferencesManager
import com.zenderel.scanner.scanner.ScanResult
import com.zenderel.scanner.scanner.Scanner
import com.zenderel.scanner.scanner.camera.CameraScanner
import com.zenderel.scanner.scanner.device.DeviceScanner
import com.zenderel.scanner.scanner.zebra.ZebraScanner
import com.zenderel.scanner.utils.ScanSoundManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

@HiltViewModel
class ExhibitorScannerViewModel @Inject constructor(
    private val apiService: ApiService,
    private val preferencesManager: PreferencesManager,
    private val cameraScanner: CameraScanner,
    private val deviceScanner: DeviceScanner,
    private val zebraScanner: ZebraScanner,
    private val soundManager: ScanSoundManager,
    private val scanDao: ScanDao
) : ViewModel() {

    private val _uiState = MutableStateFlow(ExhibitorScannerUiState())
    val uiState: StateFlow<ExhibitorScannerUiState> = _uiState.asStateFlow()

    private val _scanResults = MutableStateFlow<List<String>>(emptyList())
    val scanResults: StateFlow<List<String>> = _scanResults.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so a popup emitted while nothing collects is
     * dropped, and emit suspends until current collectors take it.
     */
    private val _popupEvent = MutableSharedFlow<ExhibitorScanPopupEvent>()
    val popupEvent: SharedFlow<ExhibitorScanPopupEvent> = _popupEvent.asSharedFlow()

    /**
     * Holds only scanners whose initialize returned true, in the order camera, device, zebra, and
     * onCleared releases each of them.
     */
    private val availableScanners = mutableListOf<Scanner>()
    private var currentScannerIndex = 0
    /**
     * Stays null until the loadAvailableScanners coroutine finishes, and stays null for good if no
     * scanner initialized.
     */
    private var currentScanner: Scanner? = null

    // Track recently scanned codes to prevent duplicates
    private val recentScans = mutableSetOf<String>()
    /**
     * Formats in UTC with a literal Z, so 14:05:09.123 UTC gives a time part of T14:05:09.123Z.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Keeping the job lets each restart cancel the previous collector, so one code is never
     * processed by two collectors.
     */
    private var scanCollectionJob: Job? = null

    /**
     * loadAvailableScanners sets currentScanner inside a coroutine; if startScanResultCollection
     * runs before that, its job finds a null scanner and ends without collecting.
     */
    init {
        soundManager.initialize()
        loadAvailableScanners()
        loadExhibitorEventId()
    }

    private fun loadAvailableScanners() {
        viewModelScope.launch {
            // Initialize all scanners and add them to available list
            if (cameraScanner.initialize()) {
                availableScanners.add(cameraScanner)
            }
            if (deviceScanner.initialize()) {
                availableScanners.add(deviceScanner)
            }
            if (zebraScanner.initialize()) {
                availableScanners.add(zebraScanner)
            }

            // Set default to first available scanner
            if (availableScanners.isNotEmpty()) {
                currentScanner = availableScanners[0]
                _uiState.value = _uiState.value.copy(
                    scannerType = currentScanner?.scannerType ?: "none",
                    canStartScan = true
                )
            }
        }
    }

    fun onResume() {
        currentScanner?.let { scanner ->
            viewModelScope.launch {
                // Re-initialize SDK scanners
                when (scanner.scannerType) {
                    "zebra" -> {
                        scanner.initialize()
                    }
                    "device_sdk" -> {
                        scanner.initialize()
                    }
                    "camera" -> {
                        // Nothing to re-initialize for the camera
                    }
                }
            }
        }
        startScanResultCollection()
    }

    private fun loadExhibitorEventId() {
        val eventId = preferencesManager.getExhibitorEventId()
        // -1 means no stored event, and in that case selectedEventId keeps its default value.
        if (eventId != -1) {
            _uiState.value = _uiState.value.copy(selectedEventId = eventId)
        }
    }

    fun initializeScanner() {
        // Scanner is already initialized in init block
        startScanResultCollection()
    }

    private fun startScanResultCollection() {
        scanCollectionJob?.cancel()
        scanCollectionJob = viewModelScope.launch {
            // Binds to whichever scanner is current at launch; a null scanner makes the job finish
            // at once.
            currentScanner?.scanResults?.collect { scanResult ->
                processScanResult(scanResult)
            }
        }
    }

    fun startScanning() {
        viewModelScope.launch {
            // Check if event is assigned
            if (_uiState.value.selectedEventId == null || _uiState.value.selectedEventId == -1) {
                _popupEvent.emit(ExhibitorScanPopupEvent.Error("No event assigned"))
                return@launch
            }

            // A null scanner counts as a failed start.
            val success = currentScanner?.startScanning() ?: false
            // State changes only when the scanner confirms it started; canStartScan is false
            // while scanning is active.
            if (success) {
                _uiState.value = _uiState.value.copy(isScanning = true, canStartScan = false, canStopScan = true)
            }
        }
    }

    fun stopScanning() {
        viewModelScope.launch {
            // The flags are reset whether or not the scanner actually stopped.
            currentScanner?.stopScanning()
            _uiState.value = _uiState.value.copy(isScanning = false, canStartScan = true, canStopScan = false)
        }
    }

    /**
     * Runs inside the collector, so results are handled one at a time. Example: a code read at 0 s
     * is accepted, the same code at 1 s is skipped, and at 3.5 s it is accepted again.
     */
    private suspend fun processScanResult(scanResult: ScanResult) {
        val code = scanResult.barcode

        // Check if this QR code was recently scanned
        if (recentScans.contains(code)) {
            return // Skip duplicate
        }
        recentScans.add(code)

        // Hold the code for 3 seconds before it can be scanned again. The hold runs apart from
        // the collector, so reads of the same code during it arrive here and are skipped.
        viewModelScope.launch {
            delay(3000)
            recentScans.remove(code)
        }

        // Play beep sound
        soundManager.playBeep()

        // Auto-submit with selected event ID
        submitScan(code)
    }

    /**
     * Submit QR code to backend API
     */
    private fun submitScan(code: String) {
        // Without an event id the code is beeped but not submitted or saved.
        val eventId = _uiState.value.selectedEventId ?: return

        // The request runs in its own coroutine, so the collector can take the next code while
        // this one is in flight.
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isSubmitting = true)

            try {
                val request = ExhibitorScanRequest(
                    qrCode = code,
                    eventId = eventId,
                    scannedAt = dateFormat.format(Date())
                )

                // Submit to API
                val response = apiService.submitExhibitorScan(request)

                // A successful HTTP status with a null body is treated as an invalid response.
                if (response.isSuccessful && response.body() != null) {
                    val apiResponse = response.body()!!
                    if (apiResponse.success && apiResponse.data != null) {
                        // A successful response with no guest still counts as a scan, under the
                        // fallback name.
                        val guestName = apiResponse.data.guest?.fullName ?: "Unknown Guest"

                        // Add to results list
                        val newResults = _scanResults.value.toMutableList()
                        // Newest first: ["A"] followed by a scan of B gives ["B", "A"].
                        newResults.add(0, guestName)
                        // A new list is assigned instead of the old one being mutated, so
                        // StateFlow sees a changed value and emits it.
                        _scanResults.value = newResults

                        val currentCount = _uiState.value.scanCount
                        _uiState.value = _uiState.value.copy(
                            isSubmitting = false,
                            scanCount = currentCount + 1
                        )

                        _popupEvent.emit(ExhibitorScanPopupEvent.Success("✓ Scanned: $guestName"))
                    } else {
                        _uiState.value = _uiState.value.copy(isSubmitting = false)
                        _popupEvent.emit(ExhibitorScanPopupEvent.Error("Scan failed: ${apiResponse.message}"))
                    }
                } else {
                    _uiState.value = _uiState.value.copy(isSubmitting = false)
                    _popupEvent.emit(ExhibitorScanPopupEvent.Error("Scan failed: Invalid response"))
                }
            } catch (e: Exception) {
                // Only thrown exceptions increase pendingSyncCount; rejected or malformed
                // responses do not. The scan is kept unsynced in the scans table first.
                scanDao.insertScan(
                    ScanEntity(
                        qrCode = code,
                        eventId = eventId,
                        userId = preferencesManager.getUserId(),
                        scanType = "exhibitor",
                        scannedAt = Clock.System.now(),
                        deviceId = preferencesManager.getDeviceId(),
                        scannerType = currentScanner?.scannerType ?: "none"
                    )
                )
                // The counter lives only in this view model's state, so it counts the offline
                // saves made while this instance exists.
                val pendingCount = _uiState.value.pendingSyncCount
                _uiState.value = _uiState.value.copy(
                    isSubmitting = false,
                    pendingSyncCount = pendingCount + 1
                )
                _popupEvent.emit(ExhibitorScanPopupEvent.Error("Scan saved offline: ${e.message}"))
            }
        }
    }

    /**
     * Bind camera preview (for camera scanner only)
     */
    fun bindCameraPreview(previewView: PreviewView, lifecycleOwner: LifecycleOwner) {
        // The type check is on the current scanner, but the call goes to the injected camera
        // instance, which is the same object whenever the camera was picked.
        if (currentScanner is CameraScanner) {
            cameraScanner.bindCamera(previewView, lifecycleOwner)
        }
    }

    /**
     * Unbind camera (for camera scanner only)
     */
    fun unbindCamera() {
        if (currentScanner is CameraScanner) {
            cameraScanner.unbindCamera()
        }
    }

    /**
     * pendingSyncCount is left as it is, since offline scans stay unsynced whatever the displayed
     * list shows.
     */
    fun clearResults() {
        _scanResults.value = emptyList()
        _uiState.value = _uiState.value.copy(scanCount = 0)
    }

    fun onPause() {
        // Cancelled first so that no result is processed once the screen is paused.
        scanCollectionJob?.cancel()
        viewModelScope.launch {
            currentScanner?.stopScanning()
            _uiState.value = _uiState.value.copy(isScanning = false, canStartScan = true, canStopScan = false)
        }
        // Unbind camera when the camera scanner is active
        if (currentScanner is CameraScanner) {
            cameraScanner.unbindCamera()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Scanners are released directly because no coroutine can run in viewModelScope any more.
        soundManager.release()
        // viewModelScope is already cancelled here, so release directly
        availableScanners.forEach { it.release() }
    }
}
