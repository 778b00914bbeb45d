// Stand-in for androidx.camera.core.ImageInfo (CameraX), which no registry here serves.
// Written from its caller (ScanFragment reads the rotation of an analysed frame).
package androidx.camera.core;

public interface ImageInfo {

    /** Degrees to turn the frame to make it upright; the stand-in camera's frames are upright. */
    int getRotationDegrees();
}
