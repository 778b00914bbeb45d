/*
 * Bag load status event whose item is a BagDataTransform. It adds an error message and a
 * show-promotion flag. The checkout activity reads that flag and clears it after showing the
 * promotion dialog, so the dialog appears once per event object.
 */
package com.prisarel.appui.product.checkout.bag;

import com.prisarel.appui.product.base.AbstractLoadStatusEvent;
import com.prisarel.appui.product.checkout.base.usecase.BagDataTransform;

public class BagLoadStatusEvent extends AbstractLoadStatusEvent<BagDataTransform> {
    private String errorMessage;
    /**
     * Defaults to false, so no dialog opens unless a producer sets it.
     */
    private boolean showPromotion;

    public boolean isShowPromotion() {
        return showPromotion;
    }

    public void setShowPromotion(boolean showPromotion) {
        this.showPromotion = showPromotion;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }


}
