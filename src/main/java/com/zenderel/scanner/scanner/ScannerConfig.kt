package com.zenderel.scanner.scanner

/**
 * Configuration for scanner behavior
 *
 * @property enableBeep Whether to beep on successful scan
 * @property enableVibration Whether to vibrate on successful scan
 * @property enableLED Whether to flash LED indicators
 * @property triggerMode Auto vs manual trigger mode
 * @property symbologyConfig Map of barcode symbology enable/disable flags
 */
data class ScannerConfig(
    val enableBeep: Boolean = true,
    val enableVibration: Boolean = true,
    val enableLED: Boolean = true,
    val triggerMode: TriggerMode = TriggerMode.AUTO,
    val symbologyConfig: Map<String, Boolean> = emptyMap()
)
