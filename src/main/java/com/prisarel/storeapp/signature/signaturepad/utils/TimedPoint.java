package com.prisarel.storeapp.signature.signaturepad.utils;

/**
 * A touch point with the time it was taken, so the pad can tell how fast the pen moved.
 */
public class TimedPoint {
    public float x;
    public float y;
    public long timestamp;

    public TimedPoint set(float x, float y, long timestamp) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
        return this;
    }

    public float distanceTo(TimedPoint point) {
        float dx = point.x - x;
        float dy = point.y - y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Pixels per millisecond from start to this point; 0 when both were taken at the same time.
     */
    public float velocityFrom(TimedPoint start) {
        long elapsed = timestamp - start.timestamp;
        if (elapsed <= 0) {
            return 0;
        }
        return distanceTo(start) / elapsed;
    }
}
