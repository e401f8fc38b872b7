/*
 * Runs the help desk scanning screen. It reads the event id and name from the launching intent,
 * wires the start and stop buttons and the camera preview to HelpDeskScannerViewModel, and redraws
 * the screen from each ui state the view model emits. Before setting up the scanner, it checks
 * whether a camera is needed at all: a camera is needed only when neither hardware scanner class
 * loads, and then the scanner starts only after a permission grant. Guest lookups arrive as
 * one-off events, shown in GuestInfoDialog or an error dialog. Lifecycle callbacks pass resume and
 * pause to the view model, unbind the camera on stop and stop scanning on destroy.
 */
package com.zenderel.scanner.presentation.helpdesk

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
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
import com.zenderel.scanner.data.api.models.GuestInfo
import com.zenderel.scanner.data.api.models.ScanSession
import com.zenderel.scanner.data.api.models.WorkshopRegistration
import com.zenderel.scanner.databinding.ActivityHelpDeskScannerBinding
import com.zenderel.scanner.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HelpDeskScannerActivity : Hilt_HelpDeskScannerActivity() {

    private lateinit var binding: ActivityHelpDeskScannerBinding
    private val viewModel: HelpDeskScannerViewModel by viewModels()

    /**
     * Stays -1 when the launching intent has no event_id extra. The value goes unchanged to the
     * view model's scanner setup and to every guest dialog.
     */
    private var eventId: Int = -1
    private var eventName: String? = null

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires. A grant goes straight to scanner setup; a refusal opens the dialog that offers
     * app settings.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                initializeScanner()
            } else {
                showCameraPermissionDeniedDialog()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpDeskScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventId = intent.getIntExtra("event_id", -1)
        eventName = intent.getStringExtra("event_name")

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = "Help Desk Scanner"
            subtitle = eventName
        }

        // The buttons, preview binding and both collectors are set up before the permission check.
        // That check can call initializeScanner right away during onCreate, when permission is
        // already granted or no camera is needed.
        setupUI()
        setupSquareCameraPreview()
        observeViewModel()
        checkAndRequestCameraPermission()
    }

    private fun setupSquareCameraPreview() {
        // post waits until after layout, when the container has a measured width. If the width is
        // still 0, the height stays as the layout defines it. A container 1080 px wide gets a
        // height of 1080, which makes the preview square.
        binding.cameraContainer.post {
            val width = binding.cameraContainer.width
            if (width > 0) {
                val params = binding.cameraContainer.layoutParams
                params.height = width
                binding.cameraContainer.layoutParams = params
            }
        }
    }

    private fun setupUI() {
        binding.btnStartScan.setOnClickListener {
            viewModel.startScanning()
        }

        binding.btnStopScan.setOnClickListener {
            viewModel.stopScanning()
        }

        viewModel.bindCameraPreview(binding.cameraPreview, this@HelpDeskScannerActivity)
    }

    private fun observeViewModel() {
        // Both collectors run in lifecycleScope, so they keep updating while the activity is
        // stopped and end only when it is destroyed.
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                updateUI(state)
            }
        }

        lifecycleScope.launch {
            viewModel.guestInfoEvent.collect { event ->
                when (event) {
                    is GuestInfoEvent.ShowGuestInfo -> {
                        showGuestInfoDialog(event.guestInfo, event.workshops, event.scanLogs)
                    }
                    is GuestInfoEvent.Error -> {
                        showErrorDialog(event.message)
                    }
                }
            }
        }
    }

    private fun updateUI(state: HelpDeskScannerUiState) {
        // Scanner type indicator
        binding.tvScannerType.text = "Scanner: ${state.scannerType}"

        // Scanner status
        binding.tvScannerStatus.text = if (state.isScanning) {
            "Scanning..."
        } else {
            "Ready"
        }

        // Buttons
        binding.btnStartScan.isEnabled = state.canStartScan && !state.isLoading
        // Start is enabled only when isLoading is false, but stop follows canStopScan alone, so a
        // scan can still be stopped while loading.
        binding.btnStopScan.isEnabled = state.canStopScan

        // Update stop button appearance based on scanning state
        if (state.isScanning) {
            // When scanning (active state - red background, no border)
            binding.btnStopScan.strokeWidth = 0
            binding.btnStopScan.setBackgroundColor(ContextCompat.getColor(this, R.color.status_error))
            binding.btnStopScan.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        } else {
            // When not scanning (outlined style - transparent background with border)
            val strokeWidth = (2 * resources.displayMetrics.density).toInt()
            // The 2 dp border is converted to pixels and truncated. For example, density 2.625
            // gives 5.25, which is stored as 5 px.
            binding.btnStopScan.strokeWidth = strokeWidth
            binding.btnStopScan.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            binding.btnStopScan.setTextColor(ContextCompat.getColor(this, R.color.status_error))
        }

        // Camera preview visibility
        binding.cameraContainer.visibility = if (state.showCameraPreview) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Keep screen on when scanning
        if (state.showCameraPreview && state.isScanning) {
            // The screen stays awake only while the preview is shown and scanning is on. Every
            // other state clears the flag, so stopping or hiding the preview lets the display
            // sleep again.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // Show/hide progress
        binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        // Stats
        binding.tvScanCount.text = "Scans: ${state.scanCount}"
        // A null lastScanInfo, such as before the first scan, shows the waiting text.
        binding.tvLastScan.text = state.lastScanInfo ?: "Waiting for scan..."
    }

    private fun showGuestInfoDialog(
        guestInfo: GuestInfo,
        workshops: List<WorkshopRegistration>?,
        scanLogs: List<ScanSession>?
    ) {
        // Each guest event builds a new dialog tied to this screen's eventId. The workshops and
        // scan logs lists may be null.
        GuestInfoDialog(
            context = this,
            guestInfo = guestInfo,
            workshops = workshops,
            scanLogs = scanLogs,
            eventId = eventId,
            onWorkshopsRequested = {
            }
        ).show()
    }

    private fun showErrorDialog(message: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle("Error")
            .setMessage(message)
            .setPositiveButton("OK", null)
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scanner, menu)
        // Show switch scanner option only when more than one scanner is available
        val switchItem = menu.findItem(R.id.action_switch_scanner)
        // Checked when the menu is created, so the switch item shows the scanner count at that
        // moment.
        switchItem?.isVisible = viewModel.hasMultipleScanners()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts the same as back.
                onBackPressed()
                true
            }
            R.id.action_settings -> {
                // Navigate to settings (MainActivity)
                val intent = Intent(this, MainActivity::class.java)
                // These flags reuse an existing MainActivity in the task and remove the activities
                // above it. finish also closes this screen.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
                true
            }
            R.id.action_switch_scanner -> {
                // Cycles to the next scanner in the view model. The item is visible only when
                // hasMultipleScanners was true.
                viewModel.switchToNextScanner()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The preview is bound again on every resume because onStop unbinds it. The first resume
        // repeats the binding already done in setupUI.
        viewModel.bindCameraPreview(binding.cameraPreview, this@HelpDeskScannerActivity)
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the screen is destroyed, scanning is stopped before the scan collection is
        // cancelled.
        viewModel.stopScanning()
        viewModel.cancelScanCollection()
    }

    override fun onStop() {
        super.onStop()
        viewModel.unbindCamera()
    }

    // Camera permission handling methods
    private fun checkAndRequestCameraPermission() {
        if (isCameraPermissionNeeded()) {
            // Order matters here. An existing grant wins first. Next, a rationale is shown if the
            // system reports an earlier refusal. Otherwise the system prompt launches directly.
            when {
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED -> {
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
            // On a device where a hardware scanner class loads, setup goes ahead without asking
            // for camera access.
            initializeScanner()
        }
    }

    // The camera is only needed when no hardware scanner SDK is present on the device
    private fun isCameraPermissionNeeded(): Boolean {
        // Presence is tested by loading the class by name. Only ClassNotFoundException counts as
        // absence.
        val hasCustomScanner = try {
            Class.forName("com.android.scanner.DecodeManager")
            true
        } catch (e: ClassNotFoundException) {
            false
        }

        val hasEmdkScanner = try {
            Class.forName("com.symbol.emdk.EMDKManager")
            true
        } catch (e: ClassNotFoundException) {
            false
        }

        // Camera permission is needed only when both lookups fail.
        return !hasCustomScanner && !hasEmdkScanner
    }

    private fun showCameraPermissionRationale() {
        MaterialAlertDialogBuilder(this)
            .setTitle("Camera Permission Required")
            .setMessage("This app needs camera access to scan QR codes. No hardware scanner was detected on this device.")
            .setPositiveButton("Grant Permission") { _, _ ->
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                // The dialog cannot be cancelled by tapping outside, so Cancel is the only way to
                // decline, and declining closes the screen.
                finish()
            }
            .setCancelable(false)
            .show()
    }

    private fun showCameraPermissionDeniedDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle("Camera Permission Denied")
            .setMessage("Camera permission is required to scan QR codes on this device.")
            .setPositiveButton("Settings") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI opens this app's own details page in system settings, where
                    // the user can grant the camera permission.
                    data = Uri.parse("package:$packageName")
                }
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                // As in the rationale dialog, refusing here ends the activity rather than leaving
                // it without a scanner.
                finish()
            }
            .setCancelable(false)
            .show()
    }

    private fun initializeScanner() {
        // Reached by three paths: no camera is needed, permission was already granted, or the
        // launcher returned a grant.
        viewModel.initializeScanner(eventId)
    }
}
