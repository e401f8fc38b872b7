/*
 * Runs the scan screen. It reads the event, assignment, direction and location ids from the
 * launching intent, wires the buttons and camera preview to ScannerViewModel, and renders three
 * view-model flows: UI state, result lines and popup events. Scanner initialization waits until
 * the camera-permission question is settled, and permission is skipped entirely when a hardware
 * scanner SDK class can be loaded. Lifecycle callbacks forward to the view model in a fixed
 * pattern: rebind and resume in onResume, pause in onPause, unbind the camera in onStop, and stop
 * and cancel collection in onDestroy.
 */
package com.zenderel.scanner.presentation.scanner

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenderel.scanner.R
import com.zenderel.scanner.databinding.ActivityScannerBinding
import com.zenderel.scanner.utils.ScanResultPopup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ScannerActivity : Hilt_ScannerActivity() {
    
    private lateinit var binding: ActivityScannerBinding
    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * while the binding and views are recreated.
     */
    private val viewModel: ScannerViewModel by viewModels()
    
    /**
     * -1 is kept as-is when the extra is missing and is forwarded unchanged to initializeScanner,
     * unlike the nullable ids below.
     */
    private var eventId: Int = -1
    private var eventName: String? = null
    private var assignmentId: Long? = null
    private var assignmentName: String? = null
    /**
     * Any value other than "check_in" is shown as "Check Out" in the toolbar subtitle, though the
     * raw string is what reaches the view model.
     */
    private var scanDirection: String = "check_in"
    private var venueId: Int? = null
    private var gateId: Int? = null
    private var workshopId: Int? = null
    
    // Camera permission launcher
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Granting permission leads to the same initializeScanner call used when permission
            // was already held, and denial opens a non-cancelable dialog.
            initializeScanner()
        } else {
            showCameraPermissionDeniedDialog()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            binding = ActivityScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Extract intent extras
        eventId = intent.getIntExtra("event_id", -1)
        eventName = intent.getStringExtra("event_name")
        // -1 is the absent marker, so an extra whose real value is -1 is treated as missing. For
        // example, no "venue_id" extra gives vId = -1 and venueId = null.
        val aId = intent.getLongExtra("assignment_id", -1L)
        assignmentId = if (aId == -1L) null else aId
        assignmentName = intent.getStringExtra("assignment_name")
        scanDirection = intent.getStringExtra("scan_direction") ?: "check_in"
        val vId = intent.getIntExtra("venue_id", -1)
        venueId = if (vId == -1) null else vId
        val gId = intent.getIntExtra("gate_id", -1)
        gateId = if (gId == -1) null else gId
        val wId = intent.getIntExtra("workshop_id", -1)
        workshopId = if (wId == -1) null else wId
        
        // The permission check runs last, after the flow collectors are launched, so any state
        // emitted by scanner initialization is rendered.
        setupToolbar()
        setupUI()
        setupSquareCameraPreview()
        observeViewModel()
        
        // Camera permission and scanner initialization
        checkAndRequestCameraPermission()
    }
    
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // The title falls back from the assignment name to the event name, then to the literal
            // "Scanner".
            title = assignmentName ?: eventName ?: "Scanner"
            subtitle = if (scanDirection == "check_in") "Check In" else "Check Out"
        }
    }
    
    private fun setupUI() {
        // Button listeners
        binding.btnStartScan.setOnClickListener {
            viewModel.startScanning()
        }
        
        binding.btnStopScan.setOnClickListener {
            viewModel.stopScanning()
        }
        
        binding.btnClearResults.setOnClickListener {
            viewModel.clearResults()
        }
        
        binding.btnSubmitScan.setOnClickListener {
            viewModel.submitPendingScans()
        }
        
        // Connect camera preview view to ViewModel
        viewModel.bindCameraPreview(binding.cameraPreview, this)
    }
    
    private fun setupSquareCameraPreview() {
        // Make the camera preview aspect ratio square (1:1)
        binding.cameraContainer.post {
            // post defers this until after layout, because width is 0 before measurement, which
            // the guard skips. A 1080 px wide container gets a height of 1080 px.
            val containerWidth = binding.cameraContainer.width
            if (containerWidth > 0) {
                // Set height equal to width for square aspect ratio
                val layoutParams = binding.cameraContainer.layoutParams
                layoutParams.height = containerWidth
                binding.cameraContainer.layoutParams = layoutParams
            }
        }
    }
    
    private fun observeViewModel() {
        lifecycleScope.launch {
            // Each flow needs its own coroutine because collect suspends until cancelled. These
            // coroutines are tied to lifecycleScope, so they keep collecting while the activity is
            // stopped and end only at destroy.
            viewModel.uiState.collect { state ->
                updateUI(state)
            }
        }
        
        lifecycleScope.launch {
            viewModel.scanResults.collect { results ->
                updateScanResults(results)
            }
        }
        
        lifecycleScope.launch {
            viewModel.popupEvent.collect { event ->
                when (event) {
                    is ScanPopupEvent.Success -> {
                        ScanResultPopup.showSuccess(this@ScannerActivity, event.message, 3000)
                    }
                    is ScanPopupEvent.Error -> {
                        ScanResultPopup.showError(this@ScannerActivity, event.message, 3000)
                    }
                }
            }
        }
    }
    
    private fun updateUI(state: ScannerUiState) {
        // Scanner type info
        binding.tvScannerType.text = "Scanner: ${state.scannerType}"
        
        // Scanner status
        binding.tvScannerStatus.text = if (state.isScanning) "Scanning..." else "Ready"
        
        // Button states
        binding.btnStartScan.isEnabled = state.canStartScan && !state.isSubmitting
        binding.btnStopScan.isEnabled = state.canStopScan
        binding.btnSubmitScan.isEnabled = state.hasPendingScans && !state.isSubmitting

        // Update stop button visual state
        if (state.isScanning) {
            // Stop active: solid red, white text
            binding.btnStopScan.strokeWidth = 0
            binding.btnStopScan.setBackgroundColor(ContextCompat.getColor(this, R.color.status_error))
            binding.btnStopScan.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        } else {
            // Stop inactive: transparent with red outline, red text
            val outlinePx = (2 * resources.displayMetrics.density).toInt()
            binding.btnStopScan.strokeWidth = outlinePx
            binding.btnStopScan.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            binding.btnStopScan.setTextColor(ContextCompat.getColor(this, R.color.status_error))
        }
        
        // Camera preview
        binding.cameraContainer.visibility = if (state.showCameraPreview) View.VISIBLE else View.GONE
        
        // Keep screen on when scanning
        if (state.showCameraPreview && state.isScanning) {
            // The screen stays on only while the preview is visible and scanning is active, and
            // every other state clears the flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        
        // Statistics
        binding.tvScanCount.text = "Scans: ${state.scanCount} (✓${state.successCount} ✗${state.errorCount})"
        
        // Show last scan status or pending count
        binding.tvPendingSync.text = state.lastScanStatus ?: "Pending: ${state.pendingSyncCount}"
        
        // Loading state
        binding.progressBar.visibility = if (state.isLoading || state.isSubmitting) View.VISIBLE else View.GONE
    }
    
    private fun updateScanResults(results: List<String>) {
        // Each result becomes its own check-marked line, and an empty list clears the text.
        binding.tvScanResults.text = results.joinToString("\n") { "✓ $it" }
    }
    
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scanner, menu)
        val switchItem = menu.findItem(R.id.action_switch_scanner)
        switchItem?.let { 
            // Visibility is decided when the menu is built, so hasMultipleScanners is consulted at
            // that point rather than on every state change.
            it.isVisible = viewModel.hasMultipleScanners()
        }
        return true
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_settings -> {
                val intent = Intent(this, com.zenderel.scanner.presentation.main.MainActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity in the task and
                // removes the activities above it. finish then closes this screen as well.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
                true
            }
            R.id.action_switch_scanner -> {
                viewModel.switchToNextScanner()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    
    override fun onResume() {
        super.onResume()
        // (Re)bind camera preview and resume scanning logic
        viewModel.bindCameraPreview(binding.cameraPreview, this)
        viewModel.onResume()
    }
    
    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Only stop scanning logic
        viewModel.stopScanning()
        // This runs on every destruction, including configuration changes, even though the view
        // model itself is retained across them.
        viewModel.cancelScanCollection()
    }
    
    override fun onStop() {
        super.onStop()
        // Release camera lifecycle when the activity is not visible
        viewModel.unbindCamera()
    }
    
    private fun checkAndRequestCameraPermission() {
        // Check if hardware scanner is available
        val needsCameraPermission = isCameraPermissionNeeded()
        
        if (needsCameraPermission) {
            when {
                // There are three outcomes. If permission is already granted, the scanner starts
                // at once. If Android says a rationale is due, the explanation dialog comes first.
                // Otherwise the system permission prompt is launched directly.
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED -> {
                    initializeScanner()
                }
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                    showCameraPermissionRationale()
                }
                else -> {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        } else {
            initializeScanner()
        }
    }
    
    /**
     * Check if camera permission is actually needed based on scanner capabilities
     */
    private fun isCameraPermissionNeeded(): Boolean {
        // The class is only looked up by name, so the result depends on whether this vendor class
        // is on the runtime classpath. ClassNotFoundException means it is absent.
        val hasLegacyScanner = try {
            Class.forName("com.android.scanner.DecodeManager")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
        
        // This uses the same lookup as above, so either class being present makes camera
        // permission unnecessary.
        val hasZebraScanner = try {
            Class.forName("com.symbol.emdk.EMDKManager")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
        
        // Camera permission is needed only if no hardware scanner is available
        return !(hasLegacyScanner || hasZebraScanner)
    }
    
    private fun showCameraPermissionRationale() {
        MaterialAlertDialogBuilder(this)
            .setTitle("Camera Permission Required")
            .setMessage("This app needs camera access to scan QR codes and barcodes. No hardware scanner was detected on this device.")
            .setPositiveButton("Grant Permission") { _, _ ->
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                // The dialog is non-cancelable, so only its buttons close it. Cancel ends the
                // activity, because without permission or a hardware scanner nothing can be
                // scanned.
                finish()
            }
            .setCancelable(false)
            .show()
    }
    
    private fun showCameraPermissionDeniedDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle("Camera Permission Denied")
            .setMessage("Camera permission is required to scan barcodes on this device. Please grant the permission in app settings.")
            .setPositiveButton("Settings") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A "package:" URI opens this app's details page in system settings. The activity
                // is not finished on this path, so it stays open behind the settings screen.
                intent.data = android.net.Uri.parse("package:$packageName")
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .setCancelable(false)
            .show()
    }
    
    private fun initializeScanner() {
        // Every value collected in onCreate is forwarded here, including eventId as -1 and nulls
        // for absent optional ids.
        viewModel.initializeScanner(
            eventId = eventId,
            assignmentId = assignmentId,
            scanDirection = scanDirection,
            venueId = venueId,
            gateId = gateId,
            workshopId = workshopId
        )
    }
}
