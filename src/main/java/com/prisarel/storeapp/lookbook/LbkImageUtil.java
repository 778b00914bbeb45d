/*
 * Single shared helper that sizes the lookbook pager from the screen width and a container height,
 * and picks size path segments used to rewrite image URLs. init recomputes everything only when
 * orientation or container height changes. Until init has run, the margin, width, height and
 * image-width getters throw IllegalStateException. The URL helpers swap the first known size
 * segment found in a URL for the segment chosen for pager, preview or indicator images.
 */
package com.prisarel.storeapp.lookbook;

import com.prisarel.appui.math.CloseMatcher;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.logging.AppLogger;

public class LbkImageUtil {
    private static LbkImageUtil instance;
    private static String INITIALIZATION_ERROR = "LbkImageUtil Class is not initialized properly";
    private final int pagerMarginInPercent = 5;
    private final float styleImageAspectRatio = 1.2844574F;
    private float pagerMargin = -1f;
    private int height;
    private boolean landscape;
    private int coverFlowContainerHeight;
    private String indicatorImageSize;
    private String pagerImageSize;
    private String previewImageSize;
    private int width = 0;
    private int imageWidth = 0;
    /**
     * The result of CloseMatcher.findClosest over crossMeasureRanges is used directly as an index
     * into this array, so both arrays have five entries.
     */
    private String[] replaceSizes = {"/thumbnail/", "/medium/", "/large/", "/preview/", "/master/"};
    private int[] crossMeasureRanges = {94, 309, 568, 1094, 1868};

    /**
     * Defaults used before init; the indicator size is never changed afterwards, so indicator URLs
     * always use replaceSizes[1].
     */
    private LbkImageUtil() {
        indicatorImageSize = replaceSizes[1];
        pagerImageSize = replaceSizes[2];
        previewImageSize = replaceSizes[4];
    }

    public static LbkImageUtil getInstance() {
        if (instance == null) {
            instance = new LbkImageUtil();
        }
        return instance;
    }

    public float getPagerMargin() {
        if (pagerMargin < 0) {
            throw new IllegalStateException(INITIALIZATION_ERROR);
        }
        return pagerMargin;
    }

    public int getPagerWidth() {
        if (width <= 0) {
            throw new IllegalStateException(INITIALIZATION_ERROR);
        }
        return width;
    }

    public int getPagerHeight() {
        if (height <= 0) {
            throw new IllegalStateException(INITIALIZATION_ERROR);
        }
        return height;
    }

    public int getImageWidth(){
        if(imageWidth <= 0){
            throw new IllegalStateException(INITIALIZATION_ERROR);
        }
        return imageWidth;
    }


    public void init(boolean landscape, int coverFlowContainerHeight) {
        // Returns without work when neither argument changed. A fresh instance starts at false and
        // 0, so a first call of init(false, 0) computes nothing and the getters keep throwing.
        if (this.landscape != landscape || this.coverFlowContainerHeight != coverFlowContainerHeight) {
            AppLogger.debug("Lookbook", "coverFlowContainerHeight old = " + this.coverFlowContainerHeight + "coverFlowContainerHeight new : " + coverFlowContainerHeight);
            this.coverFlowContainerHeight = coverFlowContainerHeight;
            this.landscape = landscape;
            // In landscape two images share the pager, so the height comes from half the width.
            // Example: actual width 1000 gives width 900 and height (int)(450 * 1.2844574) = 578.
            if (landscape) {
                width = 90 * CoreLib.getActualWidth() / 100;
                height = (int) ((width/2) * styleImageAspectRatio);
                // Too tall for the container, so height is capped and width shrinks to match.
                // Example: container 500 gives width (int)(1000 / 1.2844574) = 778 and margin
                // (1000 - 778) / 2 + 200 = 311, using integer division.
                if (height > coverFlowContainerHeight) {
                    height = coverFlowContainerHeight;
                    width = (int) (2 * (coverFlowContainerHeight) / styleImageAspectRatio);
                    pagerMargin = (CoreLib.getActualWidth() - width) / 2 + 200;
                } else
                    pagerMargin = CoreLib.getActualWidth() * 0.2F;
                imageWidth =  width/2;
            } else {
                // In portrait one image fills the pager. Example: actual width 1000 gives width
                // 900 and height (int)(900 * 1.2844574) = 1156; a container of 1000 caps the
                // height at 1000 and sets width to 778.
                width = 90 * CoreLib.getActualWidth() / 100;
                height = (int) (width * styleImageAspectRatio);
                if (height > coverFlowContainerHeight) {
                    height = coverFlowContainerHeight;
                    width = (int) (coverFlowContainerHeight / styleImageAspectRatio);
                    pagerMargin = (CoreLib.getActualWidth() - width) / 2 + 200;
                } else
                    pagerMargin = CoreLib.getActualWidth() * 0.2F;
                imageWidth = width;
            }
            int matchWidth = CloseMatcher.findClosest(crossMeasureRanges, imageWidth);
            // Clamped to at least 1, so pager images never use replaceSizes[0].
            matchWidth = matchWidth < 1 ? 1 : matchWidth;
            AppLogger.debug("Lookbook", "imageWidth = " + imageWidth);
            AppLogger.debug("Lookbook", "previewWidth = " + CoreLib.getDisplayWidth());

            pagerImageSize = replaceSizes[matchWidth];
            // The preview size is matched against 1.5 times the display width, e.g. 1500 for a
            // 1000-wide display, and clamped to at least index 2.
            matchWidth = CloseMatcher.findClosest(crossMeasureRanges, (int) (1.5f * CoreLib.getDisplayWidth()));
            matchWidth = matchWidth < 2 ? 2 : matchWidth;
            previewImageSize = replaceSizes[matchWidth];
            AppLogger.debug("Lookbook", "pagerSize = " + pagerImageSize + " previewSize = " + previewImageSize);
        }
    }


    public String getIndicatorImageSize() {
        return indicatorImageSize;
    }

    public String getPagerImageSize() {
        return pagerImageSize;
    }

    public String getPreviewImageSize() {
        return previewImageSize;
    }

    public String getPreviewUrl(String url) {
        return findAndReplaceUrl(url, getPreviewImageSize());
    }

    public String getPagerImageUrl(String url) {
        return findAndReplaceUrl(url, getPagerImageSize());
    }

    public String getIndicatorImageUrl(String url) {
        return findAndReplaceUrl(url, getIndicatorImageSize());
    }

    /**
     * Segments are checked in array order. Every occurrence of the first one found is replaced,
     * and a URL containing none of them is returned unchanged.
     */
    private String findAndReplaceUrl(String url, String size) {
        for (String replaceSize : replaceSizes) {
            if (url.contains(replaceSize))
                return url.replace(replaceSize, size);
        }
        return url;
    }


}
