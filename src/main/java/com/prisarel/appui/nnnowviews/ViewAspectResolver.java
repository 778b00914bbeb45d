/*
 * Holds an aspect ratio and a maximum height read from XML and turns them into a pixel size using
 * CrossMeasureResolver. measure returns null when the ratio is not positive. Otherwise the width
 * and height come from the ratio, and the height is capped by the converted maximum height when
 * that is positive.
 */
package com.prisarel.appui.nnnowviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;

import com.prisarel.appui.R;
import com.prisarel.appui.math.image.CrossMeasureResolver;

public class ViewAspectResolver {
    /**
     * A value of -1 means unset. It also serves as the getFloat default, so a missing attribute
     * keeps the current value.
     */
    private float aspectRatio = -1;
    private float maxHeight = -1;

    void obtainAttributes(AttributeSet attrs, Context context) {
        // The pager and the image both read the AspectRatioPager styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioPager);
        aspectRatio = typedArray.getFloat(R.styleable.AspectRatioPager_aspectRatio, aspectRatio);
        maxHeight = typedArray.getFloat(R.styleable.AspectRatioPager_maximumHeight, maxHeight);
        typedArray.recycle();
    }


    Point measure() {
        if (aspectRatio <= 0) {
            return null;
        } else {
            Point measure = CrossMeasureResolver.getInstance().getWidthCrossMeasureFor(aspectRatio);
            if (maxHeight > 0) {
                Point restricted = new Point();
                // If the ratio yields 1080x540 and getHeightCrossMeasure returns 400, the result
                // is 1080x400. The width is kept as computed, so the ratio no longer holds once
                // the cap applies.
                restricted.y = Math.min(CrossMeasureResolver.getInstance().getHeightCrossMeasure(maxHeight), measure.y);
                restricted.x = measure.x;
                return restricted;
            } else {
                return measure;
            }
        }
    }

    public float getAspectRatio() {
        return aspectRatio;
    }
}
