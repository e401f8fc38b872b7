/*
 * Shows a camera preview and scan controls, and passes button taps and lifecycle callbacks to
 * ExhibitorScannerViewModel, which holds the scanning state. Once the view exists, the fragment
 * wires the buttons and squares the camera container. It then starts collectors for UI state, scan
 * results and popup events, and finally checks camera permission. Every widget is redrawn from the
 * view model's flows, so the fragment keeps no scanning state of its own. The preview is bound in
 * onResume and unbound in onStop, and scanning is stopped when the view is destroyed.
 */
package com.zenderel.scanner.presentation.exhibitor.scanner

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.zenderel.scanner.databinding.FragmentExhibitorScannerBinding
import com.zenderel.scanner.utils.ScanResultPopup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Camera and scanner UI shell for exhibitors.
 */
@AndroidEntryPoint
class ExhibitorScannerFragment : Hilt_ExhibitorScannerFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws, so callbacks must not outlive the view.
     */
    private var _binding: FragmentExhibitorScannerBinding? = null
    private val binding get() = _binding!!

    /**
     * viewModels() scopes the view model to this fragment, so scanning state survives view
     * recreation such as rotation.
     */
    private val viewModel: ExhibitorScannerViewModel by viewModels()

    /**
     * Registered as a property initializer, since the Activity Result API requires registration
     * early in the lifecycle; the user's answer to a later launch arrives in this callback.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                initializeScanner()
            } else {
                showCameraPermissionDeniedDialog()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentExhibitorScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupSquareCameraPreview()
        observeViewModel()
        checkAndRequestCameraPermission()
    }

    private fun setupUI() {
        binding.btnStartScan.setOnClickListener {
            viewModel.startScanning()
        }

        binding.btnStopScan.setOnClickListener {
            viewModel.stopScanning()
        }

        binding.btnClearResults.setOnClickListener {
            viewModel.clearResults()
        }
    }

    private fun setupSquareCameraPreview() {
        // post waits for layout, when the width is known. A width of 0 means layout has not
        // happened, and the XML height is kept. Example: a container 1080 px wide gets a height of
        // 1080 px.
        binding.cameraContainer.post {
            val width = binding.cameraContainer.width
            if (width > 0) {
                val params = binding.cameraContainer.layoutParams
                params.height = width
                binding.cameraContainer.layoutParams = params
            }
        }
    }

    private fun observeViewModel() {
        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and does not write to a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                updateUI(state)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.scanResults.collect { results ->
                updateScanResults(results)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.popupEvent.collect { event ->
                when (event) {
                    is ExhibitorScanPopupEvent.Success -> ScanResultPopup.showSuccess(requireActivity(), event.message, 3000)
                    is ExhibitorScanPopupEvent.Error -> ScanResultPopup.showError(requireActivity(), event.message, 3000)
                }
            }
        }
    }

    private fun updateUI(state: ExhibitorScannerUiState) {
        binding.tvScannerType.text = "Scanner: ${state.scannerType.uppercase()}"
        binding.tvScannerStatus.text = if (state.isScanning) "Scanning..." else "Ready"

        val selectedEventId = state.selectedEventId
        // Start is enabled only when the view model allows it, no submission is running and an
        // event is selected. Both null and -1 count as no event. Example: canStartScan true,
        // isSubmitting false, selectedEventId -1 leaves Start disabled.
        binding.btnStartScan.isEnabled = state.canStartScan && !state.isSubmitting && selectedEventId != null && selectedEventId != -1
        binding.btnStopScan.isEnabled = state.canStopScan
        binding.btnClearResults.isEnabled = state.scanCount > 0 && !state.isSubmitting

        // While scanning, Stop is drawn as a filled error-coloured button. Otherwise it is
        // outlined with a 2 dp stroke converted to pixels; at density 3.0 that is 6 px.
        if (state.isScanning) {
            binding.btnStopScan.strokeWidth = 0
            binding.btnStopScan.setBackgroundColor(ContextCompat.getColor(requireContext(), com.zenderel.scanner.R.color.status_error))
            binding.btnStopScan.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        } else {
            binding.btnStopScan.strokeWidth = (2 * resources.displayMetrics.density).toInt()
            binding.btnStopScan.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            binding.btnStopScan.setTextColor(ContextCompat.getColor(requireContext(), com.zenderel.scanner.R.color.status_error))
        }

        binding.tvScanCount.text = "Scans: ${state.scanCount}"
        binding.tvPendingSync.text = "Pending: ${state.pendingSyncCount}"
        // The pending label is hidden entirely at zero, so it only takes up space while unsynced
        // scans exist.
        binding.tvPendingSync.visibility = if (state.pendingSyncCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.progressBar.visibility = if (state.isSubmitting) View.VISIBLE else View.GONE

        // A Snackbar is shown for each emitted state that carries a non-null errorMessage.
        state.errorMessage?.let { errorMessage ->
            Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun updateScanResults(results: List<String>) {
        // Only the newest 10 results are shown; the view model keeps them first. An empty list
        // joins to an empty string, which shows the placeholder text.
        val recentResults = results.take(10)
        val formattedResults = recentResults.joinToString("\n") { result ->
            "✓ $result"
        }
        binding.tvScanResults.text = if (formattedResults.isEmpty()) {
            "No scans yet"
        } else {
            formattedResults
        }
    }

    private fun checkAndRequestCameraPermission() {
        // If permission is already granted, the scanner is initialized at once. If the system asks
        // for a rationale, the request launches only after the user taps Grant. Otherwise the
        // system prompt appears directly. Cancel leaves the scanner uninitialized.
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED -> initializeScanner()

            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Camera Permission Required")
                    .setMessage("Camera permission is needed to scan QR codes.")
                    .setPositiveButton("Grant Permission") { _, _ ->
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                    .setNegativeButton("Cancel", null)
                    .show()
            }

            else -> {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun showCameraPermissionDeniedDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Camera Permission Denied")
            .setMessage(
                "Camera permission is required to scan barcodes. Please grant the permission in app settings.",
            )
            .setPositiveButton("Settings") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package: URI opens this app's own details page in system settings, where
                // access can be granted after the system prompt has been refused.
                intent.data = Uri.parse("package:${requireContext().packageName}")
                startActivity(intent)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Reached from two places: the direct permission check and the launcher callback after a
     * grant.
     */
    private fun initializeScanner() {
        viewModel.initializeScanner()
    }

    override fun onResume() {
        super.onResume()
        // The preview is bound again on every resume, after the view model's onResume has run,
        // because onStop unbinds it.
        viewModel.onResume()
        viewModel.bindCameraPreview(binding.cameraPreview, viewLifecycleOwner)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Unbinding in onStop rather than onPause keeps the camera attached while the fragment is
        // paused but still visible.
        viewModel.unbindCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Scanning is stopped while the binding is still set; the binding is cleared last, and no
        // view access may follow.
        viewModel.stopScanning()
        _binding = null
    }
}
