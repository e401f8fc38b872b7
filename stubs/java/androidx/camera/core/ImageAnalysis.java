/*
 * Stand-in for CameraX (a device; not served here): the analysis use case. While it is bound to a
 * started lifecycle owner, it hands its analyzer what the camera sees: the image file named by the
 * system property scanner.camera.image, read anew for each frame. No file, no frames.
 */
package androidx.camera.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

public final class ImageAnalysis extends UseCase {
    /** The only strategy: a new frame waits until the last one is closed. */
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private static final long FRAME_INTERVAL_MS = 50;

    private volatile Executor executor;
    private volatile Analyzer analyzer;
    private volatile boolean started;
    private volatile boolean frameOpen;
    private LifecycleOwner owner;
    private Thread camera;

    private final LifecycleEventObserver observer = (source, event) -> {
        started = source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        if (event == Lifecycle.Event.ON_DESTROY) {
            unbind();
        }
    };

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Called by ProcessCameraProvider on the main thread. */
    public void bind(LifecycleOwner owner) {
        unbind();
        this.owner = owner;
        owner.getLifecycle().addObserver(observer);
        camera = new Thread(this::run, "camera-frames");
        camera.setDaemon(true);
        camera.start();
    }

    /** Called by ProcessCameraProvider on the main thread. */
    public void unbind() {
        if (owner != null) {
            owner.getLifecycle().removeObserver(observer);
            owner = null;
        }
        if (camera != null) {
            camera.interrupt();
            camera = null;
        }
        started = false;
    }

    private void run() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
                String path = System.getProperty("scanner.camera.image");
                if (started && !frameOpen && analyzer != null && path != null && new File(path).isFile()) {
                    deliver(ImageIO.read(new File(path)));
                }
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                // An unreadable file is a frame the camera could not take; try again.
            }
        }
    }

    private void deliver(BufferedImage picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = picture.getRGB(x, y);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                luminance[y * width + x] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
            }
        }
        frameOpen = true;
        ImageProxy frame = new ImageProxy(luminance, width, height, () -> frameOpen = false);
        Analyzer target = analyzer;
        executor.execute(() -> target.analyze(frame));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        /** Only STRATEGY_KEEP_ONLY_LATEST exists, so there is nothing to choose. */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
