// Stand-in for androidx.camera.core.ImageProxy (CameraX), which no registry here serves.
// Written from its caller (ScanFragment): a frame handed to an ImageAnalysis.Analyzer, with its
// android.media.Image and rotation; closing it lets the next frame come.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy {

    Image getImage();

    ImageInfo getImageInfo();

    void close();
}
