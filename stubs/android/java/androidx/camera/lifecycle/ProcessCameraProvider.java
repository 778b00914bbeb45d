// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX), which no registry here
// serves. The camera is a device, so this stands in for the device too: it has one camera, which
// sees the picture in the image file named by the system property "storeapp.camera.image" (read
// each time the camera opens). With no such property, or a file that does not decode, it sees
// nothing and gives no frame.
// Written from its callers (ScanFragment): getInstance, bindToLifecycle, unbindAll. As in CameraX,
// the camera is open for the bound use cases while their lifecycle is started.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ProcessCameraProvider {

    private static final String IMAGE_PROPERTY = "storeapp.camera.image";

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Map<LifecycleOwner, Binding> bindings = new LinkedHashMap<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new Ready();
    }

    /** Call on the main thread. */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, UseCase... useCases) {
        Binding binding = bindings.get(owner);
        if (binding == null) {
            binding = new Binding(owner);
            bindings.put(owner, binding);
            owner.getLifecycle().addObserver(binding);
        }
        for (UseCase useCase : useCases) {
            binding.useCases.add(useCase);
            if (binding.open) {
                useCase.onCameraOpened(binding.frame);
            }
        }
    }

    /** Call on the main thread. */
    public void unbindAll() {
        for (Binding binding : bindings.values()) {
            binding.owner.getLifecycle().removeObserver(binding);
            binding.close();
        }
        bindings.clear();
    }

    private static Bitmap readPicture() {
        String path = System.getProperty(IMAGE_PROPERTY);
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final List<UseCase> useCases = new ArrayList<>();
        boolean open;
        Bitmap frame;

        Binding(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                open = true;
                frame = readPicture();
                for (UseCase useCase : useCases) {
                    useCase.onCameraOpened(frame);
                }
            } else if (event == Lifecycle.Event.ON_STOP) {
                close();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                owner.getLifecycle().removeObserver(this);
                bindings.remove(owner);
            }
        }

        void close() {
            if (open) {
                open = false;
                frame = null;
                for (UseCase useCase : useCases) {
                    useCase.onCameraClosed();
                }
            }
        }
    }

    /** The provider is ready at once. */
    private static final class Ready implements ListenableFuture<ProcessCameraProvider> {

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public ProcessCameraProvider get() {
            return INSTANCE;
        }

        @Override
        public ProcessCameraProvider get(long timeout, java.util.concurrent.TimeUnit unit) {
            return INSTANCE;
        }
    }
}
