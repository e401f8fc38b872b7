package com.zenderel.scanner.scanner

import kotlinx.coroutines.flow.Flow

/**
 * Base interface for all scanner types in the app.
 * Supports multiple scanner implementations: Device SDK, Zebra DataWedge, Camera
 */
interface Scanner {

    /**
     * Unique identifier for this scanner type
     * Used for scanner factory selection
     */
    val scannerType: String

    /**
     * Flow of scan results from this scanner
     * Emits ScanResult whenever a barcode is successfully scanned
     */
    val scanResults: Flow<ScanResult>

    /**
     * Initialize the scanner
     * This should set up any necessary listeners, broadcast receivers, etc.
     * Should be called before startScanning()
     *
     * @return true if initialization successful, false otherwise
     */
    suspend fun initialize(): Boolean

    /**
     * Start scanning
     * For hardware scanners: may trigger hardware to scan on button press
     * For camera: starts the camera preview and analysis
     *
     * @return true if scanning started successfully, false otherwise
     */
    suspend fun startScanning(): Boolean

    /**
     * Stop scanning
     * Pauses the scanner but keeps resources allocated
     */
    suspend fun stopScanning()

    /**
     * Release all resources
     * Called when scanner is no longer needed
     * Should unregister receivers, close connections, release camera, etc.
     */
    fun release()

    /**
     * Check if this scanner is available on the current device
     * Should not throw exceptions - return false if not available
     *
     * @return true if this scanner can be used on this device
     */
    fun isAvailable(): Boolean
}
