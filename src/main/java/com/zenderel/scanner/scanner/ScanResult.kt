package com.zenderel.scanner.scanner

/**
 * Result from a barcode scan operation
 *
 * @property barcode The decoded barcode string
 * @property format The barcode format (e.g., QR_CODE, CODE_128)
 * @property timestamp Time when the scan occurred
 * @property rawData Optional raw data from the scanner
 */
data class ScanResult(
    val barcode: String,
    val format: String,
    val timestamp: Long,
    val rawData: String? = null
)
