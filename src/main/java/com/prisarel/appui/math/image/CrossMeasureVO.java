/*
 * Immutable pair of a width factor and the size label that ImageCrossMeasure chose for it, with
 * both values fixed in the constructor.
 */
package com.prisarel.appui.math.image;

public class CrossMeasureVO {
    private final float crossMeasureFactor;
    private final String replaceString;

    public CrossMeasureVO(float crossMeasureFactor, String replaceString) {
        this.crossMeasureFactor = crossMeasureFactor;
        this.replaceString = replaceString;
    }

    public float getCrossMeasureFactor() {
        return crossMeasureFactor;
    }

    public String getReplaceString() {
        return replaceString;
    }
}
