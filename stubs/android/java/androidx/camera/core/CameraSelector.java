// Stand-in for androidx.camera.core.CameraSelector (CameraX), which no registry here serves.
// Written from its callers (ScanFragment): a selector for the back lens. The stand-in camera
// device (ProcessCameraProvider) has one camera, the back one, so it serves every selector.
package androidx.camera.core;

public final class CameraSelector {

    public static final int LENS_FACING_BACK = 1;

    private CameraSelector() {
    }

    public static final class Builder {

        public Builder requireLensFacing(int lensFacing) {
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
