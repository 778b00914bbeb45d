// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit), which no registry here serves.
// Written from its caller (ScanFragment): an image for a detector, made from a camera frame.
// getMediaImage is the stand-in's own plumbing, read by the stand-in BarcodeScanner.
package com.google.mlkit.vision.common;

import android.media.Image;

public final class InputImage {

    private final Image mediaImage;

    private InputImage(Image mediaImage) {
        this.mediaImage = mediaImage;
    }

    /**
     * The rotation is not kept: the barcode readers try the image both ways round, so an upright
     * copy is not needed.
     */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image);
    }

    public Image getMediaImage() {
        return mediaImage;
    }
}
