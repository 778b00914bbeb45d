// Part of the CameraX stand-in (androidx.camera, which no registry here serves), not a class of
// the library: one frame of the stand-in camera, as an android.media.Image in YUV_420_888 (the
// format a camera hands to image analysis), made from the picture the camera sees.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

final class CameraFrame extends Image {

    /** A picture turned into YUV 4:2:0 planes: Y at full size, U and V at half width and height. */
    static final class Yuv {
        final int width;
        final int height;
        final byte[][] planes;

        Yuv(Bitmap picture) {
            width = picture.getWidth();
            height = picture.getHeight();
            int[] argb = new int[width * height];
            picture.getPixels(argb, 0, width, 0, 0, width, height);
            int chromaWidth = (width + 1) / 2;
            int chromaHeight = (height + 1) / 2;
            byte[] y = new byte[width * height];
            byte[] u = new byte[chromaWidth * chromaHeight];
            byte[] v = new byte[chromaWidth * chromaHeight];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int p = argb[row * width + col];
                    int r = (p >> 16) & 0xff;
                    int g = (p >> 8) & 0xff;
                    int b = p & 0xff;
                    // BT.601 full range
                    y[row * width + col] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
                    if (row % 2 == 0 && col % 2 == 0) {
                        int c = (row / 2) * chromaWidth + col / 2;
                        u[c] = (byte) clamp(128 + (-169 * r - 331 * g + 500 * b) / 1000);
                        v[c] = (byte) clamp(128 + (500 * r - 419 * g - 81 * b) / 1000);
                    }
                }
            }
            planes = new byte[][]{y, u, v};
        }

        private static int clamp(int value) {
            return Math.max(0, Math.min(255, value));
        }
    }

    private final Yuv yuv;
    private final long timestamp;
    private final Plane[] planes;

    CameraFrame(Yuv yuv, long timestamp) {
        this.yuv = yuv;
        this.timestamp = timestamp;
        int chromaWidth = (yuv.width + 1) / 2;
        planes = new Plane[]{
                new FramePlane(yuv.planes[0], yuv.width),
                new FramePlane(yuv.planes[1], chromaWidth),
                new FramePlane(yuv.planes[2], chromaWidth)};
        mIsImageValid = true;
    }

    @Override
    public int getFormat() {
        return ImageFormat.YUV_420_888;
    }

    @Override
    public int getWidth() {
        return yuv.width;
    }

    @Override
    public int getHeight() {
        return yuv.height;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    // abstract in the platform's Image, though not in its public API
    public int getTransform() {
        return 0;
    }

    // abstract in the platform's Image, though not in its public API
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        return planes;
    }

    @Override
    public void close() {
        mIsImageValid = false;
    }

    private static final class FramePlane extends Plane {
        private final byte[] data;
        private final int rowStride;

        FramePlane(byte[] data, int rowStride) {
            this.data = data;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(data).asReadOnlyBuffer();
        }
    }
}
