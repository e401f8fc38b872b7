/*
 * Stand-in for CameraX (a device; not served here): the process's one camera, which binds use
 * cases to a lifecycle owner.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<ImageAnalysis> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /**
     * Binds only ImageAnalysis use cases and ignores the camera selector, unlike CameraX, which
     * also binds Preview and returns a Camera.
     */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                ((ImageAnalysis) useCase).bind(owner);
                bound.add((ImageAnalysis) useCase);
            }
        }
    }

    public void unbindAll() {
        for (ImageAnalysis analysis : bound) {
            analysis.unbind();
        }
        bound.clear();
    }
}
