/*
 * Stand-in for CameraX (a device; not served here): one camera frame, an android.media.Image
 * whose single plane holds the picture's luminance, one byte a pixel.
 */
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public final class ImageProxy {
    private final Image image;
    private final ImageInfo imageInfo = new ImageInfo();
    private final Runnable onClose;

    ImageProxy(byte[] luminance, int width, int height, Runnable onClose) {
        this.image = new LuminanceImage(luminance, width, height);
        this.onClose = onClose;
    }

    public Image getImage() {
        return image;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    /** Hands the frame back; the camera sends no other frame until then. */
    public void close() {
        onClose.run();
    }

    public static final class ImageInfo {
        /** The camera is mounted upright. */
        public int getRotationDegrees() {
            // Always 0 in this stub, unlike CameraX, which reports the frame's rotation.
            return 0;
        }
    }

    private static final class LuminanceImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        LuminanceImage(byte[] luminance, int width, int height) {
            this.width = width;
            this.height = height;
            // Only a luminance plane is given, although getFormat reports YUV_420_888, which on
            // Android has three planes.
            this.planes = new Plane[] {new Plane() {
                @Override
                public int getRowStride() {
                    return width;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(luminance).asReadOnlyBuffer();
                }
            }};
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }
}
