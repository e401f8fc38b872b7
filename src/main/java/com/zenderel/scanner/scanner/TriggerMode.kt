package com.zenderel.scanner.scanner

/**
 * Trigger mode for hardware scanner activation
 */
enum class TriggerMode {
    /**
     * Scanner automatically starts scanning
     * Triggered by scanner hardware or broadcast
     */
    AUTO,

    /**
     * Manual trigger required
     * User must press scan button to start scanning
     */
    MANUAL,

    /**
     * Presentation mode - continuous scanning without explicit trigger
     * Scanner continuously scans until disabled
     */
    PRESENTATION
}
