/*
 * Turns a fractional width factor into pixel sizes, based on the display width and height that
 * CoreLib reports when the lazily created singleton is first built. getWidthCrossMeasureFor
 * computes x as width times the factor and y as x times the shared static scale factor, and caches
 * each Point by factor. Heights are computed on every call without caching. setImageScaleFactor
 * sets the scale factor and its reciprocal together, and clearAll empties the cache and restores
 * the 1.294 default.
 */
package com.prisarel.appui.math.image;

import android.graphics.Point;

import com.daldelia.arvind.CoreLib;

import java.util.HashMap;

public class CrossMeasureResolver {

    private static CrossMeasureResolver instance;
    /**
     * Callers receive the cached Point instances themselves, so changing a returned Point changes
     * what later calls return for the same factor.
     */
    private final HashMap<Float, Point> crossMeasureCache = new HashMap<>();
    private int width;
    private int height;

    //TODO: Need to cleanup this image scale factor and height scale factor
    static float IMAGE_SCALE_FACTOR = 1.294f;
    /**
     * Stays 0.0f until setImageScaleFactor is first called, because the static declaration does
     * not derive it from IMAGE_SCALE_FACTOR.
     */
    static float heightScaleFactor;

    private CrossMeasureResolver() {
    }

    public static synchronized CrossMeasureResolver getInstance() {
        if (instance == null) {
            instance = new CrossMeasureResolver();
            instance.width = CoreLib.getDisplayWidth();
            instance.height = CoreLib.getActualHeight();
        }
        return instance;
    }

    public synchronized Point getWidthCrossMeasureFor(float aspectRatio) {
        Point crossMeasure = crossMeasureCache.get(aspectRatio);
        if (crossMeasure == null) {
            crossMeasure = new Point();
            crossMeasure.x = (int) (width * aspectRatio);
            // Example: width 1080 and factor 0.5 give x = 540 and y = (int)(540 × 1.294) =
            // (int)698.76 = 698.
            crossMeasure.y = (int) (crossMeasure.x * IMAGE_SCALE_FACTOR);
            // Each entry keeps the y computed with the scale factor current at insertion, and only
            // clearAll drops entries.
            crossMeasureCache.put(aspectRatio, crossMeasure);
        }
        return crossMeasure;
    }

    public synchronized int getHeightCrossMeasure(float scalePercentage) {
        return (int) (height * scalePercentage);
    }

    public static void setImageScaleFactor(float scaleFactor) {
        IMAGE_SCALE_FACTOR = scaleFactor;
        // A factor of 0 makes this float division yield Infinity rather than throw.
        heightScaleFactor = 1/scaleFactor;
    }

    public void clearAll() {
        crossMeasureCache.clear();
        setImageScaleFactor(1.294f);
    }

    public static float getImageScaleFactor() {
        return IMAGE_SCALE_FACTOR;
    }

    public static float getHeightScaleFactor() {
        return heightScaleFactor;
    }

}
