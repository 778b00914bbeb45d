// Stand-in for androidx.camera.core.Preview (CameraX), which no registry here serves.
// Written from its callers (ScanFragment): built with a target rotation, given the PreviewView's
// surface provider, bound by ProcessCameraProvider. While the camera is open it shows the picture
// the stand-in camera sees; SurfaceProvider takes that picture as a Bitmap (the stand-in's form).
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {

    /** Where the preview shows what the camera sees; null clears it. */
    public interface SurfaceProvider {
        void showFrame(Bitmap frame);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    @Override
    public void onCameraOpened(Bitmap frame) {
        if (surfaceProvider != null && frame != null) {
            surfaceProvider.showFrame(frame);
        }
    }

    @Override
    public void onCameraClosed() {
        if (surfaceProvider != null) {
            surfaceProvider.showFrame(null);
        }
    }

    public static final class Builder {

        /** The stand-in camera's picture is upright whatever the display's rotation. */
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
