/*
 * Stand-in for ML Kit (served, but its decoder is native and cannot run on a JVM): hands out
 * scanners.
 */
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner(options.formats);
    }
}
