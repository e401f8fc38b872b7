/*
 * Stand-in for ML Kit (served, but its decoder is native and cannot run on a JVM): decodes the
 * luminance in the first plane of a camera image with ZXing, for the formats it was asked for.
 */
package com.google.mlkit.vision.barcode;

import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScanner {
    /**
     * ML Kit formats such as Aztec, Codabar and ITF have no entry here, so this stub never reports
     * them, unlike ML Kit, which can.
     */
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(Barcode.FORMAT_QR_CODE, BarcodeFormat.QR_CODE);
        FORMATS.put(Barcode.FORMAT_CODE_128, BarcodeFormat.CODE_128);
        FORMATS.put(Barcode.FORMAT_CODE_39, BarcodeFormat.CODE_39);
        FORMATS.put(Barcode.FORMAT_DATA_MATRIX, BarcodeFormat.DATA_MATRIX);
        FORMATS.put(Barcode.FORMAT_EAN_8, BarcodeFormat.EAN_8);
        FORMATS.put(Barcode.FORMAT_EAN_13, BarcodeFormat.EAN_13);
        FORMATS.put(Barcode.FORMAT_UPC_A, BarcodeFormat.UPC_A);
        FORMATS.put(Barcode.FORMAT_UPC_E, BarcodeFormat.UPC_E);
        FORMATS.put(Barcode.FORMAT_PDF417, BarcodeFormat.PDF_417);
    }

    private final MultiFormatReader reader = new MultiFormatReader();
    private volatile boolean closed;

    BarcodeScanner(int formats) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (Map.Entry<Integer, BarcodeFormat> format : FORMATS.entrySet()) {
            if ((formats & format.getKey()) != 0) {
                wanted.add(format.getValue());
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /** Finds at most one barcode; an image without one gives an empty list. A closed scanner fails. */
    public synchronized Task<List<Barcode>> process(InputImage image) {
        // Decodes on the calling thread and returns an already finished task, ignoring the image's
        // rotation, whereas ML Kit decodes asynchronously and uses the rotation.
        if (closed) {
            return Tasks.forException(new IllegalStateException("This scanner is closed"));
        }
        Image media = image.getMediaImage();
        Image.Plane plane = media.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] luminance = new byte[buffer.remaining()];
        buffer.get(luminance);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, plane.getRowStride(),
                media.getHeight(), 0, 0, media.getWidth(), media.getHeight(), false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            for (Map.Entry<Integer, BarcodeFormat> format : FORMATS.entrySet()) {
                if (format.getValue() == result.getBarcodeFormat()) {
                    return Tasks.forResult(Collections.singletonList(new Barcode(result.getText(), format.getKey())));
                }
            }
            return Tasks.forResult(Collections.emptyList());
        } catch (NotFoundException e) {
            return Tasks.forResult(Collections.emptyList());
        } finally {
            reader.reset();
        }
    }

    /** ZXing holds nothing that needs releasing; the scanner only stops working. */
    public void close() {
        closed = true;
    }
}
