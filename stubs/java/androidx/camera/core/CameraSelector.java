/*
 * Stand-in for CameraX (a device; not served here): which camera to bind. There is one camera.
 */
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
