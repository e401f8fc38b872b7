/*
 * Drives a barcode scanning screen: it opens a scanner from the factory, collects the barcodes
 * that scanner emits, keeps the newest 50 with counters, and posts each barcode to the API. Each
 * response becomes a status line, counter updates, a popup event and an optional sound.
 * initializeScanner must run first, because it stores the event, direction and location ids that
 * every request carries, opens the preferred scanner and starts collection. onPause stops
 * collection and scanning and remembers whether scanning was on, and onResume restores that.
 * switchToNextScanner cycles through the scanners listed at construction, stores the choice as
 * preferred and re-runs initializeScanner with the stored ids.
 */
package com.zenderel.scanner.presentation.scanner

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenderel.scanner.data.api.ApiService
import com.zenderel.scanner.data.api.models.ScanRequest
import com.zenderel.scanner.data.preferences.PreferencesManager
import com.zenderel.scanner.scanner.Scanner
import com.zenderel.scanner.scanner.ScannerFactory
import com.zenderel.scanner.scanner.camera.CameraScanner
import com.zenderel.scanner.utils.ScanSoundManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ScannerViewModel
@Inject
constructor(
    private val scannerFactory: ScannerFactory,
    private val preferencesManager: PreferencesManager,
    private val soundManager: ScanSoundManager,
    private val apiService: ApiService,
) : ViewModel() {
    // Every update replaces the whole state with a copy of the current value. Writers inside
    // viewModelScope run on the main dispatcher, so they do not interleave mid-copy.
    private val _uiState = MutableStateFlow(ScannerUiState())
    val uiState: StateFlow<ScannerUiState> = _uiState.asStateFlow()

    // Holds barcodes newest first, capped at 50 by handleScanResult.
    private val _scanResults = MutableStateFlow<List<String>>(emptyList())
    val scanResults: StateFlow<List<String>> = _scanResults.asStateFlow()

    // Has no replay and no extra buffer, so a popup emitted while nothing collects is lost rather
    // than shown later.
    private val _popupEvent = MutableSharedFlow<ScanPopupEvent>()
    val popupEvent: SharedFlow<ScanPopupEvent> = _popupEvent.asSharedFlow()

    // Stays null if the factory lists no scanners and initializeScanner has not yet run; most
    // methods then do nothing through the safe calls.
    private var currentScanner: Scanner? = null
    private val availableScanners = mutableListOf<Scanner>()
    // Holds -1 until initializeScanner stores the real event.
    private var eventId: Int = -1
    private var assignmentId: Long? = null
    private var scanDirection: String = "check_in"
    private var venueId: Int? = null
    private var gateId: Int? = null
    private var workshopId: Int? = null
    private var scanCollectionJob: kotlinx.coroutines.Job? = null
    // Written only by onPause and read only by onResume.
    private var wasScanningBeforePause = false

    // The sound manager is initialized once per view model and freed only by release().
    init {
        soundManager.initialize()
        loadAvailableScanners()
    }

    // The ids are stored synchronously before the coroutine starts, so a later switchToNextScanner
    // can replay them even if this launch has not finished.
    fun initializeScanner(
        eventId: Int,
        assignmentId: Long? = null,
        scanDirection: String,
        venueId: Int? = null,
        gateId: Int? = null,
        workshopId: Int? = null,
    ) {
        this.eventId = eventId
        this.assignmentId = assignmentId
        this.scanDirection = scanDirection
        this.venueId = venueId
        this.gateId = gateId
        this.workshopId = workshopId

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, scanDirection = scanDirection, eventId = eventId)

            // Get preferred scanner type
            val preferredType = preferencesManager.getPreferredScannerType()
            // Replaces whatever scanner loadAvailableScanners selected with the one matching the
            // stored preference, which switchToNextScanner sets to its choice.
            currentScanner = scannerFactory.getScannerByType(preferredType)

            // A failed initialize, or a missing scanner, leaves canStartScan false, so the start
            // action stays unavailable.
            val isInitialized = currentScanner?.initialize() ?: false

            _uiState.value =
                _uiState.value.copy(
                    isLoading = false,
                    canStartScan = isInitialized,
                    scannerType = scannerFactory.getScannerDisplayName(currentScanner!!),
                    showCameraPreview = currentScanner?.scannerType == "camera",
                )

            // Start collecting scan results (will be cancelled when lifecycle pauses)
            startScanResultCollection()
        }
    }

    // Cancelling the previous job first keeps a single collector, so each barcode is handled once.
    // If currentScanner is null, the new job ends at once.
    private fun startScanResultCollection() {
        scanCollectionJob?.cancel()
        scanCollectionJob = viewModelScope.launch {
            currentScanner?.scanResults?.collect { scanResult ->
                handleScanResult(scanResult.barcode)
            }
        }
    }

    // Only a CameraScanner gets the preview; other scanner types ignore the call.
    fun bindCameraPreview(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
    ) {
        (currentScanner as? CameraScanner)?.bindCamera(previewView, lifecycleOwner)
    }

    // When the scanner reports failure, the state is left untouched, so the start action stays
    // enabled.
    fun startScanning() {
        viewModelScope.launch {
            val success = currentScanner?.startScanning() ?: false
            if (success) {
                // While scanning, canStartScan is false and canStopScan is true; stopScanning
                // and onPause set both back the other way.
                _uiState.value = _uiState.value.copy(isScanning = true, canStartScan = false, canStopScan = true)
            }
        }
    }

    // The flags are reset whatever stopScanning did.
    fun stopScanning() {
        viewModelScope.launch {
            currentScanner?.stopScanning()
            _uiState.value = _uiState.value.copy(isScanning = false, canStartScan = true, canStopScan = false)
        }
    }

    // Only the list and scanCount are reset; successCount and errorCount keep their totals.
    fun clearResults() {
        _scanResults.value = emptyList()
        _uiState.value =
            _uiState.value.copy(
                scanCount = 0,
            )
    }

    // Only clears the pending counters in the UI state; nothing is sent here.
    fun submitPendingScans() {
        viewModelScope.launch {
            _uiState.value =
                _uiState.value.copy(
                    pendingSyncCount = 0,
                    hasPendingScans = false,
                )
        }
    }

    // Does nothing with one scanner or none. Otherwise the current scanner is released before
    // another one is opened.
    fun switchToNextScanner() {
        viewModelScope.launch {
            if (availableScanners.size > 1) {
                currentScanner?.release()
                // Steps on from the current scanner's place and wraps around, e.g. with 3 scanners
                // index 2 becomes 0; a scanner not in the list steps to index 0.
                val currentPlace = availableScanners.indexOfFirst { it.scannerType == currentScanner?.scannerType }
                currentScanner = availableScanners[(currentPlace + 1) % availableScanners.size]
                // Stored first, so initializeScanner opens the scanner chosen here.
                preferencesManager.setPreferredScannerType(currentScanner!!.scannerType)
                // initializeScanner fetches a fresh scanner by type from the factory, so the
                // instance in use afterwards comes from getScannerByType, not from
                // availableScanners.
                initializeScanner(eventId, assignmentId, scanDirection, venueId, gateId, workshopId)
            }
        }
    }

    // Device scanners are re-initialized here. The camera only asks for its preview again, since
    // the binding itself happens when bindCameraPreview is called. Collection restarts for every
    // scanner type.
    fun onResume() {
        // Reinitialize scanner based on type
        currentScanner?.let { scanner ->
            when (scanner.scannerType) {
                "device_sdk", "zebra" -> {
                    // For device scanners, reinitialize
                    viewModelScope.launch {
                        scanner.initialize()
                        // Runs after initialize() returns, because both steps share this
                        // coroutine.
                        if (wasScanningBeforePause) {
                            startScanning()
                        }
                    }
                }
                "camera" -> {
                    // For camera, just indicate ready for binding
                    (scanner as? CameraScanner)?.let {
                        _uiState.value = _uiState.value.copy(showCameraPreview = true)
                        if (wasScanningBeforePause) {
                            // startScanning launches its own coroutine, so this outer launch only
                            // adds one more hop.
                            viewModelScope.launch {
                                startScanning()
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        startScanResultCollection()
    }

    // The flag must be read before the launched stop resets isScanning, or onResume would always
    // see false.
    fun onPause() {
        // Save scanning state before pausing
        wasScanningBeforePause = _uiState.value.isScanning

        // Cancel collection
        scanCollectionJob?.cancel()

        // Stopping runs in a coroutine, while the camera unbind below runs directly in this call.
        viewModelScope.launch {
            currentScanner?.stopScanning()
            _uiState.value = _uiState.value.copy(isScanning = false, canStartScan = true, canStopScan = false)
        }

        (currentScanner as? CameraScanner)?.unbindCamera()
    }

    fun unbindCamera() {
        (currentScanner as? CameraScanner)?.unbindCamera()
    }

    // Unlike onPause, this also drops the job reference and leaves the scanner running.
    fun cancelScanCollection() {
        scanCollectionJob?.cancel()
        scanCollectionJob = null
    }

    // Nothing in this class calls this automatically, so the owner must call it to free the
    // scanner and sounds.
    fun release() {
        currentScanner?.release()
        soundManager.release()
    }

    // The first listed scanner is current until initializeScanner replaces it with the preferred
    // type.
    private fun loadAvailableScanners() {
        availableScanners.clear()
        availableScanners.addAll(scannerFactory.getAvailableScanners())

        if (availableScanners.isNotEmpty()) {
            currentScanner = availableScanners[0]
        }
    }

    fun hasMultipleScanners(): Boolean = availableScanners.size > 1

    // Order per barcode: optional beep, prepend to the list, trim, update the count, then submit.
    // For example, with 50 stored results the new barcode makes 51 and the oldest is dropped, so
    // scanCount never goes past 50.
    private fun handleScanResult(barcode: String) {
        // Play beep sound if enabled
        if (preferencesManager.isBeepEnabled()) {
            soundManager.playBeep()
        }

        // Add to results list (only last 50 scans)
        val currentResults = _scanResults.value.toMutableList()
        currentResults.add(0, barcode)
        if (currentResults.size > 50) {
            currentResults.removeAt(currentResults.size - 1)
        }
        _scanResults.value = currentResults

        // Update scan count
        _uiState.value = _uiState.value.copy(scanCount = currentResults.size)

        // Submit to API
        submitScanToApi(barcode)
    }

    // Each barcode gets its own coroutine, so submissions can overlap, and whichever finishes
    // first sets isSubmitting back to false.
    private fun submitScanToApi(barcode: String) {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(isSubmitting = true)

                // Current timestamp
                val scannedAt =
                    java.time.ZonedDateTime.now().format(
                        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
                    )

                val deviceId = preferencesManager.getDeviceId()
                val scannerType = currentScanner?.scannerType
                // "device_sdk", any other type and a null scanner all report "device".
                val source =
                    when (scannerType) {
                        "camera" -> "camera"
                        "zebra" -> "zebra"
                        else -> "device"
                    }

                // The arguments are positional, so their order must match ScanRequest's
                // constructor parameters.
                val scanRequest =
                    ScanRequest(
                        barcode,
                        eventId,
                        scanDirection,
                        scannedAt,
                        deviceId,
                        source,
                        barcode,
                        venueId,
                        gateId,
                        workshopId,
                    )

                // Network or conversion failures thrown here land in the outer catch below.
                val response = apiService.submitScan(scanRequest)

                val body = response.body()
                // There are three outcomes: a body with success true, a body with success false,
                // and an HTTP failure or empty body.
                if (response.isSuccessful && body != null) {
                    if (body.success) {
                        // The status line and popup fall back to a default text when the server
                        // gives no message.
                        val successMessage = body.message ?: "Scan successful!"
                        _uiState.value =
                            _uiState.value.copy(
                                isSubmitting = false,
                                lastScanStatus = "✓ $successMessage",
                                successCount = _uiState.value.successCount + 1,
                            )

                        // Show success popup
                        _popupEvent.emit(ScanPopupEvent.Success(successMessage))

                        // This sound comes on top of the beep already played when the barcode was
                        // read.
                        if (preferencesManager.isBeepEnabled()) {
                            soundManager.playSuccess()
                        }
                    } else {
                        val errorMessage = body.message ?: "Scan failed"
                        _uiState.value =
                            _uiState.value.copy(
                                isSubmitting = false,
                                lastScanStatus = "✗ $errorMessage",
                                errorCount = _uiState.value.errorCount + 1,
                            )

                        // Show error popup
                        _popupEvent.emit(ScanPopupEvent.Error(errorMessage))

                        if (preferencesManager.isBeepEnabled()) {
                            soundManager.playError()
                        }
                    }
                } else {
                    // Extract detailed error message from the error response
                    val errorMessage =
                        try {
                            // The error body can be read only once, so it is read here into a
                            // string.
                            val errorBody = response.errorBody()?.string()
                            if (errorBody != null) {
                                // A body that is not JSON, or an "errors" value that is not an
                                // object, throws here and falls back to "Server error: <code>".
                                val jsonError = org.json.JSONObject(errorBody)

                                // Check for validation errors
                                if (jsonError.has("errors")) {
                                    val errors = jsonError.getJSONObject("errors")
                                    val errorList = mutableListOf<String>()

                                    // For example, {"errors":{"barcode":["Already used"]}} yields
                                    // "Already used". With several keys, the first message follows
                                    // JSONObject's key order.
                                    errors.keys().forEach { key ->
                                        val value = errors.get(key)
                                        // Values that are neither arrays nor strings are skipped.
                                        if (value is org.json.JSONArray) {
                                            for (i in 0 until value.length()) {
                                                errorList.add(value.getString(i))
                                            }
                                        } else if (value is String) {
                                            errorList.add(value)
                                        }
                                    }

                                    // Falls back to the top-level "message", then to the status
                                    // code, e.g. "Server error: 422".
                                    errorList.firstOrNull() ?: jsonError.optString(
                                        "message",
                                        "Server error: ${response.code()}",
                                    )
                                } else {
                                    jsonError.optString("message", "Server error: ${response.code()}")
                                }
                            } else {
                                "Server error: ${response.code()}"
                            }
                        } catch (e: Exception) {
                            "Server error: ${response.code()}"
                        }

                    _uiState.value =
                        _uiState.value.copy(
                            isSubmitting = false,
                            lastScanStatus = "✗ $errorMessage",
                            errorCount = _uiState.value.errorCount + 1,
                        )

                    // Show error popup
                    _popupEvent.emit(ScanPopupEvent.Error(errorMessage))

                    if (preferencesManager.isBeepEnabled()) {
                        soundManager.playError()
                    }
                }
            } catch (e: Exception) {
                // Covers anything thrown during the submission. An exception without a message is
                // shown as "Unknown error".
                val errorMessage = e.message ?: "Unknown error"
                _uiState.value =
                    _uiState.value.copy(
                        isSubmitting = false,
                        lastScanStatus = "✗ Error: $errorMessage",
                        errorCount = _uiState.value.errorCount + 1,
                    )

                // Show error popup
                val displayMessage = "Error: $errorMessage"
                _popupEvent.emit(ScanPopupEvent.Error(displayMessage))

                if (preferencesManager.isBeepEnabled()) {
                    soundManager.playError()
                }
            }
        }
    }
}
