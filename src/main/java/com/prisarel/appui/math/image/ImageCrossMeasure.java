/*
 * Maps each module's width factors to size labels. On a cache miss, getCrossMeasureFor reads the
 * module's factors supplied through init and turns each into a pixel width via
 * CrossMeasureResolver. It matches that width against crossMeasureRanges with CloseMatcher and
 * takes the label at the same index in replaceSizes. The resulting list is cached per module id.
 * setBrandImageConfigs clears both this cache and the resolver's before swapping in new labels,
 * ranges and scale factor.
 */
package com.prisarel.appui.math.image;

import android.graphics.Point;

import com.prisarel.appui.math.CloseMatcher;
import com.daldelia.arvind.logging.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageCrossMeasure {

    public static final String TAG = "ImageCrossMeasure";
    private static ImageCrossMeasure instance;
    private HashMap<String, Float[]> moduleCrossMeasures;
    /**
     * Used in parallel with crossMeasureRanges by index, so it must hold at least as many entries
     * as the ranges array.
     */
    private String[] replaceSizes = {"thumbnail", "medium", "large", "preview"};
    private int[] crossMeasureRanges = {94, 309, 568, 1094};
    private final HashMap<String, List<CrossMeasureVO>> moduleCrossMeasureCache = new HashMap<>();

    public static synchronized ImageCrossMeasure getInstance() {
        ImageCrossMeasure crossMeasure = instance;
        if (crossMeasure == null) {
            crossMeasure = new ImageCrossMeasure();
        }
        instance = crossMeasure;
        return crossMeasure;
    }

    public void init(HashMap<String, Float[]> moduleCrossMeasures) {
        this.moduleCrossMeasures = moduleCrossMeasures;
    }

    public void setBrandImageConfigs(String[] imageSizeAbbreviation, int[] brandImageRanges, float imageScaleFactor) {
        clearAll();
        this.replaceSizes = imageSizeAbbreviation;
        this.crossMeasureRanges = brandImageRanges;
        CrossMeasureResolver.setImageScaleFactor(imageScaleFactor);
    }

    public List<CrossMeasureVO> getCrossMeasureFor(String moduleId) {
        List<CrossMeasureVO> crossMeasures = moduleCrossMeasureCache.get(moduleId);
        if (crossMeasures == null) {
            // If init was never called, or the module id has no entry, the null array makes
            // getCrossMeasuresFor throw a NullPointerException.
            Float[] moduleCrossMeasureFactors = moduleCrossMeasures.get(moduleId);
            crossMeasures = getCrossMeasuresFor(moduleCrossMeasureFactors);
            moduleCrossMeasureCache.put(moduleId, crossMeasures);
        }
        return crossMeasures;
    }

    private List<CrossMeasureVO> getCrossMeasuresFor(Float[] moduleCrossMeasureFactor) {
        List<CrossMeasureVO> crossMeasures = new ArrayList<>(moduleCrossMeasureFactor.length);

        // Each Float is auto-unboxed, so a null element throws a NullPointerException.
        for (float crossMeasureFactor : moduleCrossMeasureFactor) {
            Point crossMeasurecalculated = CrossMeasureResolver.getInstance().getWidthCrossMeasureFor(crossMeasureFactor);
            AppLogger.debug(TAG, "Obtained cross measures for " + crossMeasureFactor + "value :: " + crossMeasurecalculated.x);

            int closestIndex = CloseMatcher.findClosest(crossMeasureRanges, crossMeasurecalculated.x);
            AppLogger.debug(TAG, "Obtained Closest match for cross measure " + crossMeasurecalculated.x + " value :: " + crossMeasureRanges[closestIndex]);

            // the first (smallest) size is never picked
            int safeIndex = Math.max(1, closestIndex);
            // Example: an index of 0 is raised to 1, so a width matched to the 94 range gets
            // "medium" rather than "thumbnail".
            String replaceableString = replaceSizes[safeIndex];

            CrossMeasureVO CMV = new CrossMeasureVO(crossMeasureFactor, replaceableString);
            crossMeasures.add(CMV);
        }

        return crossMeasures;
    }

    /**
     * Resets the resolver's scale factor to its default, so setBrandImageConfigs must call this
     * before it sets its own factor.
     */
    private void clearAll() {
        CrossMeasureResolver.getInstance().clearAll();
        moduleCrossMeasureCache.clear();
    }
}
