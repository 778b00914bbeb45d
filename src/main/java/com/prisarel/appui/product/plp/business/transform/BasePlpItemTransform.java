/*
 * Adds bag state, more-colors text and view visibility flags to the base product transform, for a
 * listing item view to read.
 */
package com.prisarel.appui.product.plp.business.transform;

import android.view.View;

import com.prisarel.appui.product.base.viewtransform.BaseProductTransform;

public class BasePlpItemTransform extends BaseProductTransform {
    public boolean isInBag;
    private String moreColorsText;
    public int checkoutVisibility=View.GONE;
    /**
     * Defaults to 0, which is View.VISIBLE, unlike the two GONE flags beside it.
     */
    public int moreColorsVisibility;
    public int progressVisibility=View.GONE;

    public String getMoreColorsText() {
        return moreColorsText;
    }

    public void setMoreColorsText(String moreColorsText) {
        this.moreColorsText = moreColorsText;
    }
}
