/*
 * Stand-in for CameraX (a device; not served here): the preview use case. It holds the surface
 * that shows the camera; nothing is drawn on it.
 */
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** The surface a preview draws on, as a PreviewView hands it out. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
