/*
 * Stand-in for ML Kit (served, but its decoder is native and cannot run on a JVM): one decoded
 * barcode.
 */
package com.google.mlkit.vision.barcode.common;

/**
 * Holds only the raw value and format, unlike ML Kit's Barcode, which also gives a display value,
 * bounding box and typed details.
 */
public final class Barcode {
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 1 << 1;
    public static final int FORMAT_DATA_MATRIX = 1 << 2;
    public static final int FORMAT_EAN_13 = 1 << 3;
    public static final int FORMAT_EAN_8 = 1 << 4;
    public static final int FORMAT_QR_CODE = 1 << 5;
    public static final int FORMAT_UPC_A = 1 << 6;
    public static final int FORMAT_UPC_E = 1 << 7;
    public static final int FORMAT_PDF417 = 1 << 8;

    private final String rawValue;
    private final int format;

    public Barcode(String rawValue, int format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public int getFormat() {
        return format;
    }

    @Override
    public String toString() {
        return "Barcode(format=" + format + ", rawValue=" + rawValue + ")";
    }
}
