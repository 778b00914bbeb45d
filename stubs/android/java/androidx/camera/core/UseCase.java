// Stand-in for androidx.camera.core.UseCase (CameraX), which no registry here serves: the common
// type of the Preview and ImageAnalysis use cases that ProcessCameraProvider binds.
// The two methods are the stand-in's own plumbing, called by the stand-in ProcessCameraProvider
// when the camera opens and closes; the app does not call them.
package androidx.camera.core;

import android.graphics.Bitmap;

public abstract class UseCase {

    UseCase() {
    }

    /**
     * The camera opened. frame is the picture the camera sees, or null when it sees none (no
     * picture set), in which case no frame comes.
     */
    public abstract void onCameraOpened(Bitmap frame);

    /** The camera closed or this use case was unbound: no more frames. */
    public abstract void onCameraClosed();
}
