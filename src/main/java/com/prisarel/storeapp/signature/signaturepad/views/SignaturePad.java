package com.prisarel.storeapp.signature.signaturepad.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prisarel.storeapp.signature.signaturepad.utils.Bezier;
import com.prisarel.storeapp.signature.signaturepad.utils.TimedPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A view to sign on with a finger. Strokes are smoothed into cubic Bezier curves whose width
 * shrinks as the pen moves faster. The signature can be read back as SVG or as its raw points.
 */
public class SignaturePad extends View {

    /**
     * Told when a stroke starts, when a stroke ends and when the pad is cleared.
     */
    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    private static final float MIN_WIDTH_DP = 2f;
    private static final float MAX_WIDTH_DP = 4.5f;
    /**
     * Weight of the newest velocity; the rest is the previous one, so the width changes smoothly.
     */
    private static final float VELOCITY_FILTER_WEIGHT = 0.9f;

    private final Paint paint = new Paint();
    private final float minWidth;
    private final float maxWidth;
    /**
     * The last points of the current stroke: a curve is drawn once four are known.
     */
    private final List<TimedPoint> points = new ArrayList<>();
    /**
     * Every stroke's raw points, in drawing order.
     */
    private final List<List<TimedPoint>> strokes = new ArrayList<>();
    /**
     * SVG path data, one "M ... C ..." segment per drawn curve.
     */
    private final StringBuilder svgPath = new StringBuilder();
    private final Bezier bezier = new Bezier();

    private OnSignedListener onSignedListener;
    private Bitmap signatureBitmap;
    private Canvas signatureCanvas;
    private float lastVelocity;
    private float lastWidth;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        minWidth = MIN_WIDTH_DP * density;
        maxWidth = MAX_WIDTH_DP * density;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        lastWidth = (minWidth + maxWidth) / 2;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.onSignedListener = listener;
    }

    /**
     * Empties the pad and forgets every stroke.
     */
    public void clear() {
        points.clear();
        strokes.clear();
        svgPath.setLength(0);
        lastVelocity = 0;
        lastWidth = (minWidth + maxWidth) / 2;
        signatureBitmap = null;
        signatureCanvas = null;
        if (onSignedListener != null) {
            onSignedListener.onClear();
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                requestFocus();
                points.clear();
                strokes.add(new ArrayList<>());
                lastVelocity = 0;
                lastWidth = (minWidth + maxWidth) / 2;
                addPoint(new TimedPoint().set(x, y, System.currentTimeMillis()));
                if (onSignedListener != null) {
                    onSignedListener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(new TimedPoint().set(x, y, System.currentTimeMillis()));
                break;
            case MotionEvent.ACTION_UP:
                addPoint(new TimedPoint().set(x, y, System.currentTimeMillis()));
                finishStroke();
                getParent().requestDisallowInterceptTouchEvent(false);
                if (onSignedListener != null) {
                    onSignedListener.onSigned();
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
    }

    /**
     * The signature as an SVG document the size of the pad.
     */
    public String getSignatureSvg() {
        return String.format(Locale.US,
                "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%d\" height=\"%d\" viewBox=\"0 0 %d %d\">"
                        + "<path d=\"%s\" fill=\"none\" stroke=\"black\" stroke-width=\"%.1f\" stroke-linecap=\"round\" stroke-linejoin=\"round\"/></svg>",
                getWidth(), getHeight(), getWidth(), getHeight(), svgPath.toString().trim(), (minWidth + maxWidth) / 2);
    }

    /**
     * The raw strokes as a JSON array: one array of [x, y] pairs (whole pixels) per stroke, for
     * example [[[10,20],[12,24]],[[40,8]]]. An empty pad gives [].
     */
    public String getSignaturePoints() {
        StringBuilder builder = new StringBuilder("[");
        for (int s = 0; s < strokes.size(); s++) {
            if (s > 0) {
                builder.append(',');
            }
            builder.append('[');
            List<TimedPoint> stroke = strokes.get(s);
            for (int p = 0; p < stroke.size(); p++) {
                if (p > 0) {
                    builder.append(',');
                }
                builder.append('[').append(Math.round(stroke.get(p).x)).append(',')
                        .append(Math.round(stroke.get(p).y)).append(']');
            }
            builder.append(']');
        }
        return builder.append(']').toString();
    }

    private void addPoint(TimedPoint point) {
        strokes.get(strokes.size() - 1).add(point);
        points.add(point);
        if (points.size() == 1) {
            // A lone tap still leaves a dot.
            drawDot(point);
        } else if (points.size() == 2) {
            // The first curve needs a point before its start; the start itself stands in for it.
            points.add(0, points.get(0));
        }
        if (points.size() >= 4) {
            drawCurve(points.get(0), points.get(1), points.get(2), points.get(3));
            points.remove(0);
        }
    }

    /**
     * Draws the last piece of the stroke, from the second to last point to the last.
     */
    private void finishStroke() {
        if (points.size() == 3) {
            drawCurve(points.get(0), points.get(1), points.get(2), points.get(2));
        }
        points.clear();
    }

    /**
     * Draws the curve from p1 to p2; p0 and p3 are its neighbours and shape the control points, so
     * consecutive curves meet without a corner.
     */
    private void drawCurve(TimedPoint p0, TimedPoint p1, TimedPoint p2, TimedPoint p3) {
        TimedPoint control1 = new TimedPoint().set(p1.x + (p2.x - p0.x) / 6, p1.y + (p2.y - p0.y) / 6, p1.timestamp);
        TimedPoint control2 = new TimedPoint().set(p2.x - (p3.x - p1.x) / 6, p2.y - (p3.y - p1.y) / 6, p2.timestamp);
        bezier.set(p1, control1, control2, p2);

        float velocity = VELOCITY_FILTER_WEIGHT * p2.velocityFrom(p1) + (1 - VELOCITY_FILTER_WEIGHT) * lastVelocity;
        float endWidth = Math.max(maxWidth / (velocity + 1), minWidth);
        drawBezier(bezier, lastWidth, endWidth);
        svgPath.append(String.format(Locale.US, "M %.1f %.1f C %.1f %.1f %.1f %.1f %.1f %.1f ",
                p1.x, p1.y, control1.x, control1.y, control2.x, control2.y, p2.x, p2.y));
        lastVelocity = velocity;
        lastWidth = endWidth;
    }

    /**
     * Walks the curve in steps of about a pixel, growing or shrinking the pen from startWidth to
     * endWidth on the way.
     */
    private void drawBezier(Bezier curve, float startWidth, float endWidth) {
        if (!ensureCanvas()) {
            return;
        }
        float originalWidth = paint.getStrokeWidth();
        int steps = Math.max(1, (int) Math.ceil(curve.length()));
        for (int i = 0; i <= steps; i++) {
            float t = (float) i / steps;
            float px = (float) curve.point(t, curve.startPoint.x, curve.control1.x, curve.control2.x, curve.endPoint.x);
            float py = (float) curve.point(t, curve.startPoint.y, curve.control1.y, curve.control2.y, curve.endPoint.y);
            paint.setStrokeWidth(startWidth + t * (endWidth - startWidth));
            signatureCanvas.drawPoint(px, py, paint);
        }
        paint.setStrokeWidth(originalWidth);
    }

    private void drawDot(TimedPoint point) {
        if (ensureCanvas()) {
            paint.setStrokeWidth((minWidth + maxWidth) / 2);
            signatureCanvas.drawPoint(point.x, point.y, paint);
        }
        svgPath.append(String.format(Locale.US, "M %.1f %.1f L %.1f %.1f ", point.x, point.y, point.x, point.y));
    }

    /**
     * False until the pad has a size; strokes are still recorded, only not drawn.
     */
    private boolean ensureCanvas() {
        if (signatureBitmap == null && getWidth() > 0 && getHeight() > 0) {
            signatureBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            signatureCanvas = new Canvas(signatureBitmap);
        }
        return signatureCanvas != null;
    }
}
