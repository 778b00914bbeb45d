// Stand-in for androidx.camera.core.ImageAnalysis (CameraX), which no registry here serves.
// Written from its callers (ScanFragment): built with a target rotation, given an executor and an
// Analyzer, bound by ProcessCameraProvider. While the camera is open and sees a picture, the
// analyzer gets that picture as frames (YUV_420_888 images) on its executor, one at a time: the
// next frame comes a frame interval after the previous one is closed.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private static final long FRAME_INTERVAL_MS = 100;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = this::deliverFrame;
    private Executor executor;
    private Analyzer analyzer;
    /** The picture while the camera is open, else null. */
    private CameraFrame.Yuv picture;
    /** Counts camera openings, so that a frame of an earlier opening brings no next frame. */
    private int opening;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onCameraOpened(Bitmap frame) {
        opening++;
        picture = frame == null ? null : new CameraFrame.Yuv(frame);
        deliverFrame();
    }

    @Override
    public void onCameraClosed() {
        opening++;
        picture = null;
        mainHandler.removeCallbacks(nextFrame);
    }

    private void deliverFrame() {
        if (picture == null || analyzer == null) {
            return;
        }
        FrameProxy proxy = new FrameProxy(new CameraFrame(picture, SystemClock.elapsedRealtimeNanos()), opening);
        Analyzer target = analyzer;
        executor.execute(() -> target.analyze(proxy));
    }

    private final class FrameProxy implements ImageProxy {
        private final Image image;
        private final int frameOpening;
        private boolean closed;

        FrameProxy(Image image, int frameOpening) {
            this.image = image;
            this.frameOpening = frameOpening;
        }

        @Override
        public Image getImage() {
            return image;
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> 0;
        }

        @Override
        public void close() {
            synchronized (this) {
                if (closed) {
                    return;
                }
                closed = true;
            }
            image.close();
            mainHandler.post(() -> {
                if (frameOpening == opening) {
                    mainHandler.postDelayed(nextFrame, FRAME_INTERVAL_MS);
                }
            });
        }
    }

    public static final class Builder {

        /** The stand-in camera's picture is upright whatever the display's rotation. */
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
