package com.zenderel.scanner.scanner

import com.zenderel.scanner.scanner.camera.CameraScanner
import com.zenderel.scanner.scanner.device.DeviceScanner
import com.zenderel.scanner.scanner.zebra.ZebraScanner
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Factory to select the best available scanner for the device
 * Follows priority order: Device SDK -> Zebra -> Camera
 */
@Singleton
class ScannerFactory @Inject constructor(
    private val deviceScanner: DeviceScanner,
    private val zebraScanner: ZebraScanner,
    private val cameraScanner: CameraScanner
) {

    /**
     * Get the best available scanner for this device
     * Priority: Device SDK (industrial) > Zebra DataWedge > Camera
     *
     * @return Best available scanner instance
     */
    fun getBestScanner(): Scanner {
        // Returns the first available scanner in priority order. If none is available, the camera
        // is still returned, so callers always get a scanner but not necessarily a working one.
        return when {
            deviceScanner.isAvailable() -> deviceScanner
            zebraScanner.isAvailable() -> zebraScanner
            cameraScanner.isAvailable() -> cameraScanner
            else -> cameraScanner // Fallback to camera
        }
    }

    /**
     * Get a specific scanner by type
     * Useful for forcing a specific scanner or user preference
     *
     * @param type Scanner type identifier
     * @return Scanner instance or best available scanner if type not found
     */
    fun getScannerByType(type: String?): Scanner {
        // An unavailable, unknown or null type silently yields another scanner; "camera" skips the
        // availability check. Compare scannerType on the result to learn what was chosen.
        return when (type) {
            "device_sdk" -> if (deviceScanner.isAvailable()) deviceScanner else getBestScanner()
            "zebra" -> if (zebraScanner.isAvailable()) zebraScanner else getBestScanner()
            "camera" -> cameraScanner
            else -> getBestScanner()
        }
    }

    /**
     * Get all available scanners on this device
     * Useful for showing a scanner selection UI
     *
     * @return List of available scanners (sorted by priority)
     */
    fun getAvailableScanners(): List<Scanner> {
        // Same order as getBestScanner, but this list can be empty where getBestScanner would
        // still return the camera.
        return listOf(
            deviceScanner,
            zebraScanner,
            cameraScanner
        ).filter { it.isAvailable() }
    }

    /**
     * Get human-readable scanner name
     * Useful for displaying in UI
     *
     * @param scanner Scanner to get name for
     * @return Human-readable name
     */
    fun getScannerDisplayName(scanner: Scanner): String {
        // Keys must match the scannerType strings; a new type without an entry shows as "Unknown
        // Scanner".
        return when (scanner.scannerType) {
            "device_sdk" -> "Built-in Scanner"
            "zebra" -> "Zebra DataWedge"
            "camera" -> "Camera Scanner"
            else -> "Unknown Scanner"
        }
    }
}
