/*
 * Drives a scan engine through the vendor ScanDevice class and republishes each decoded barcode as
 * a ScanResult on a hot flow. initialize creates the device, switches its output to broadcast mode
 * and registers a receiver for SCAN_ACTION. startScanning opens the scan and sets isScanning,
 * which gates that receiver. Each accepted broadcast is decoded, emitted and followed by a
 * stopScan call. release undoes this and resets all three state fields, so initialize must run
 * again before the next startScanning.
 */
package com.zenderel.scanner.scanner.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.device.ScanDevice

import com.zenderel.scanner.scanner.ScanResult
import com.zenderel.scanner.scanner.Scanner

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class DeviceScanner @Inject constructor(
    @ApplicationContext private val context: Context
) : Scanner {
    
    /**
     * Null until initialize succeeds and again after release; every device call goes through ?. so
     * calls made in between do nothing.
     */
    private var scanDevice: ScanDevice? = null
    private var isInitialized = false
    /**
     * Set only after openScan reports success; the receiver drops broadcasts while it is false.
     */
    private var isScanning = false
    
    override val scannerType: String = "device_sdk"
    
    /**
     * No replay, so collectors see only scans that arrive after they subscribe; with 64 slots and
     * DROP_OLDEST, tryEmit never suspends, and a 65th unread result discards the oldest.
     */
    private val _scanResults = MutableSharedFlow<ScanResult>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val scanResults: Flow<ScanResult> = _scanResults
    
    private val scanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == SCAN_ACTION && isScanning) {
                handleScanResult(intent)
            }
        }
    }
    
    companion object {
        private const val SCAN_ACTION = "scan.rcv.message"
        private const val BROADCAST_MODE = 0
        private const val INPUT_MODE = 1
        private const val KEY_MODE = 2
        private const val SINGLE_INPUT_MODE = 3
        private const val CLIPBOARD_MODE = 4
    }
    
    override suspend fun initialize(): Boolean {
        if (isInitialized) return true
        
        return try {
            scanDevice = ScanDevice()
            // Broadcast output mode is what makes results arrive as SCAN_ACTION intents for
            // scanReceiver.
            scanDevice?.setOutScanMode(BROADCAST_MODE)
            
            val filter = IntentFilter().apply {
                addAction(SCAN_ACTION)
            }
            context.registerReceiver(scanReceiver, filter)
            
            // Set last, so a throw from the constructor or registerReceiver leaves it false and
            // the next call retries from scratch with a new ScanDevice.
            isInitialized = true
            true
        } catch (e: Throwable) {
            // Also NoClassDefFoundError or UnsatisfiedLinkError, where the vendor library is missing.
            false
        }
    }
    
    override suspend fun startScanning(): Boolean {
        if (!isInitialized) return false
        
        return try {
            // A null device or a false from openScan both yield false and leave isScanning
            // unchanged.
            val opened = scanDevice?.openScan() ?: false
            if (opened) {
                isScanning = true
            }
            opened
        } catch (e: Exception) {
            false
        }
    }
    
    override suspend fun stopScanning() {
        try {
            scanDevice?.stopScan()
            isScanning = false
        } catch (e: Exception) {
        }
    }
    
    override fun release() {
        try {
            if (isScanning) {
                scanDevice?.stopScan()
            }
            scanDevice?.closeScan()
            
            // Guarded because unregistering a receiver that was never registered throws
            // IllegalArgumentException.
            if (isInitialized) {
                context.unregisterReceiver(scanReceiver)
            }
        } catch (e: Exception) {
        }
        // Reset outside the try so that, even if stopScan or closeScan threw and unregistering was
        // skipped, the instance reads as uninitialized.
        isInitialized = false
        isScanning = false
        scanDevice = null
    }
    
    override fun isAvailable(): Boolean {
        return try {
            // Prova a creare un'istanza per verificare se il device è supportato
            ScanDevice()
            true
        } catch (e: Throwable) {
            // NoClassDefFoundError or UnsatisfiedLinkError where the vendor library is missing.
            false
        }
    }
    
    private fun handleScanResult(intent: Intent) {
        try {
            val barcode = intent.getByteArrayExtra("barocode")
            // length bounds how many bytes form the barcode: with a 12-byte array and length 8,
            // only the first 8 bytes are decoded, in the platform default charset; a missing
            // length defaults to 0 and the scan is ignored.
            val barcodelen = intent.getIntExtra("length", 0)
            val barcodeType = intent.getStringExtra("barcodeType")
            val aimid = intent.getStringExtra("aimid")
            
            if (barcode != null && barcodelen > 0) {
                val barcodeString = String(barcode, 0, barcodelen)
                
                // A missing barcodeType becomes UNKNOWN, and a missing aimid shows up as the text
                // null inside rawData.
                val result = ScanResult(
                    barcode = barcodeString,
                    format = barcodeType ?: "UNKNOWN",
                    timestamp = System.currentTimeMillis(),
                    rawData = "AIM ID: $aimid"
                )
                
                _scanResults.tryEmit(result)
                
                // Ferma la scansione dopo una lettura di successo
                stopScanningAfterResult()
            }
        } catch (e: Exception) {
        }
    }
    
    private fun stopScanningAfterResult() {
        try {
            scanDevice?.stopScan()
        } catch (e: Exception) {
            // Ignora errori
        }
    }
    
    // Metodi di utilità aggiuntivi per il controllo del dispositivo
    fun isScanOpened(): Boolean {
        return try {
            scanDevice?.isScanOpened ?: false
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Replaces the output mode chosen in initialize, on which scanReceiver depends for its
     * results.
     */
    fun setScanMode(mode: Int) {
        try {
            scanDevice?.setOutScanMode(mode)
        } catch (e: Exception) {
        }
    }
    
    fun setLaserMode(mode: Int) {
        try {
            scanDevice?.setScanLaserMode(mode)
        } catch (e: Exception) {
        }
    }
}
