/*
 * Receives barcodes from the DataWedge service as broadcast intents and republishes them as
 * ScanResult values on a hot flow. initialize registers dataWedgeReceiver for INTENT_ACTION_DATA,
 * then broadcasts a profile creation request followed by a SET_CONFIG bundle that tells DataWedge
 * to deliver scans to that same action and category. startScanning and stopScanning only toggle
 * isScanning, which handleScanResult checks before emitting, so hardware triggering stays with
 * DataWedge. release unregisters the receiver and resets both flags.
 */
package com.zenderel.scanner.scanner.zebra

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import com.zenderel.scanner.scanner.ScanResult
import com.zenderel.scanner.scanner.Scanner

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class ZebraScanner @Inject constructor(
    @ApplicationContext private val context: Context
) : Scanner {
    
    private var isInitialized = false
    private var isScanning = false
    
    override val scannerType: String = "zebra"
    
    /**
     * No replay, 64 slots and oldest dropped on overflow, so tryEmit from the receiver never
     * suspends and late collectors miss earlier scans.
     */
    private val _scanResults = MutableSharedFlow<ScanResult>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val scanResults: Flow<ScanResult> = _scanResults
    
    private val dataWedgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Every intent the filter lets through is forwarded; the isScanning check happens
            // inside handleScanResult.
            intent?.let { handleScanResult(it) }
        }
    }
    
    companion object {
        /**
         * Command action for DataWedge; the extra name attached to it selects which API call is
         * made.
         */
        private const val DATAWEDGE_SEND_ACTION = "com.symbol.datawedge.api.ACTION"
        private const val EXTRA_CREATE_PROFILE = "com.symbol.datawedge.api.CREATE_PROFILE"
        private const val EXTRA_SET_CONFIG = "com.symbol.datawedge.api.SET_CONFIG"
        private const val EXTRA_GET_VERSION_INFO = "com.symbol.datawedge.api.GET_VERSION_INFO"
        /**
         * Must match INTENT_ACTION in configureDataWedge, since the receiver filter accepts only
         * this action.
         */
        private const val INTENT_ACTION_DATA = "com.samplevendor.scanner.SCAN"
        /**
         * Added to both the filter and the profile; an intent carrying a category the filter lacks
         * is not delivered.
         */
        private const val INTENT_CATEGORY = "android.intent.category.DEFAULT"
    }
    
    override suspend fun initialize(): Boolean {
        if (isInitialized) return true
        
        return try {
            // Registra il BroadcastReceiver per ricevere i risultati
            val filter = IntentFilter().apply {
                addAction(INTENT_ACTION_DATA)
                addCategory(INTENT_CATEGORY)
            }
            // Registered before the configuration is sent, so scans delivered as soon as DataWedge
            // applies the profile already have a receiver.
            context.registerReceiver(dataWedgeReceiver, filter)
            
            // Configura il profilo DataWedge per invio intent
            createDataWedgeProfile()
            // Both requests are fire-and-forget broadcasts: initialize returns true once they are
            // sent, whether or not DataWedge applies them, and the profile is created before the
            // configuration that updates it.
            configureDataWedge()
            
            isInitialized = true
            true
        } catch (e: Exception) {
            false
        }
    }
    
    override suspend fun startScanning(): Boolean {
        if (!isInitialized) return false
        // No hardware call is made, so after initialize this always returns true.
        isScanning = true
        // Il triggering è gestito automaticamente da DataWedge
        return true
    }
    
    override suspend fun stopScanning() {
        isScanning = false
    }
    
    override fun release() {
        try {
            if (isInitialized) {
                // Guarded because unregistering a receiver that was never registered throws
                // IllegalArgumentException.
                context.unregisterReceiver(dataWedgeReceiver)
            }
        } catch (e: Exception) {
            // Ignora errori durante il cleanup
        }
        isInitialized = false
        isScanning = false
    }
    
    override fun isAvailable(): Boolean {
        return try {
            // Prova a verificare se DataWedge è installato
            val packageManager = context.packageManager
            // getPackageInfo throws NameNotFoundException when the package is absent, which the
            // catch turns into false.
            packageManager.getPackageInfo("com.symbol.datawedge", 0)
            true
        } catch (e: Exception) {
            false
        }
    }
    
    private fun handleScanResult(intent: Intent) {
        // Scans that DataWedge delivers while not scanning are dropped, not queued.
        if (!isScanning) return
        
        val scanData = intent.getStringExtra("com.symbol.datawedge.data_string")
        val scanDecoder = intent.getStringExtra("com.symbol.datawedge.label_type")
        
        if (scanData != null) {
            // A missing label type becomes UNKNOWN; rawData holds the string form of the whole
            // extras bundle.
            val result = ScanResult(
                barcode = scanData,
                format = scanDecoder ?: "UNKNOWN",
                timestamp = System.currentTimeMillis(),
                rawData = intent.extras?.toString()
            )
            
            _scanResults.tryEmit(result)
        }
    }
    
    private fun createDataWedgeProfile() {
        // Crea il profilo DataWedge
        val intent = Intent().apply {
            action = DATAWEDGE_SEND_ACTION
            // configureDataWedge uses the same profile name and expects this profile to exist.
            putExtra(EXTRA_CREATE_PROFILE, "SampleVendorScanner")
        }
        context.sendBroadcast(intent)
    }
    
    private fun configureDataWedge() {
        val configBundle = Bundle().apply {
            // Configurazione del profilo
            putString("PROFILE_NAME", "SampleVendorScanner")
            putString("PROFILE_ENABLED", "true")
            // UPDATE edits the named profile created by createDataWedgeProfile.
            putString("CONFIG_MODE", "UPDATE")
            
            // Configurazione dell'app associata
            val appConfig = Bundle().apply {
                putString("PACKAGE_NAME", context.packageName)
                putStringArray("ACTIVITY_LIST", arrayOf("*"))
            }
            putParcelable("APP_LIST", appConfig)
            
            // Configurazione output intent
            val intentConfig = Bundle().apply {
                putString("INTENT_OUTPUT_ENABLED", "true")
                // Action and category here are what make DataWedge send broadcasts that
                // dataWedgeReceiver's filter accepts.
                putString("INTENT_ACTION", INTENT_ACTION_DATA)
                putString("INTENT_CATEGORY", INTENT_CATEGORY)
                putString("INTENT_DELIVERY", "2") // 2 = Broadcast intent
            }
            putBundle("INTENT", intentConfig)
            
            // Configurazione plugin barcode
            val barcodeConfig = Bundle().apply {
                putString("PLUGIN_NAME", "BARCODE")
                putString("RESET_CONFIG", "true")
                
                val barcodeParams = Bundle().apply {
                    putString("scanner_selection", "auto")
                    putString("scanner_input_enabled", "true")
                    putString("scanning_mode", "3")
                }
                putBundle("PARAM_LIST", barcodeParams)
            }
            putBundle("PLUGIN_CONFIG", barcodeConfig)
        }
        
        val intent = Intent().apply {
            action = DATAWEDGE_SEND_ACTION
            putExtra(EXTRA_SET_CONFIG, configBundle)
        }
        context.sendBroadcast(intent)
    }
}
