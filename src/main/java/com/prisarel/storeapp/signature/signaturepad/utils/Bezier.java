/*
 * Holds one cubic Bezier segment of four timed points and measures it. set fills all four fields
 * and returns this, so one instance can be reused. length approximates arc length by sampling, and
 * point evaluates the cubic for a single coordinate.
 */
package com.prisarel.storeapp.signature.signaturepad.utils;

public class Bezier {
    public TimedPoint startPoint;
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint endPoint;

    public Bezier() {
    }

    public Bezier set(TimedPoint startPoint, TimedPoint control1, TimedPoint control2, TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;
        return this;
    }

    /**
     * All four points must be set first, since every sample reads them.
     */
    public float length() {
        float length = 0;
        double previousX = 0;
        double previousY = 0;
        // Samples t = 0, 0.1, …, 1.0 (11 points) and sums the 10 chords. A straight segment from
        // (0,0) to (3,4), with its controls on that line between the ends, gives 5.
        for (int i = 0; i <= 10; i++) {
            float t = (float) i / 10;
            double cx = point(t, startPoint.x, control1.x, control2.x, endPoint.x);
            double cy = point(t, startPoint.y, control1.y, control2.y, endPoint.y);
            if (i > 0) {
                double xDiff = cx - previousX;
                double yDiff = cy - previousY;
                length += Math.sqrt(xDiff * xDiff + yDiff * yDiff);
            }
            previousX = cx;
            previousY = cy;
        }
        return length;
    }

    /**
     * Bernstein form of the cubic: t=0 gives start and t=1 gives end. For example, t=0.5 gives
     * (start + 3·c1 + 3·c2 + end) / 8.
     */
    public double point(float t, float start, float c1, float c2, float end) {
        return (start * (1.0 - t) * (1.0 - t) * (1.0 - t))
                + (3.0 * c1 * (1.0 - t) * (1.0 - t) * t)
                + (3.0 * c2 * (1.0 - t) * t * t)
                + (end * t * t * t);
    }
}
