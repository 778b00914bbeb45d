/*
 * Holds the mapped bag for display: the item list, overview, promotion list, item count, response
 * message, and a flag for SKUs that could not be added. BagDataMapper fills it, and
 * AbstractBagInteractor resets items, overview and count when the response is empty.
 */
package com.prisarel.appui.product.checkout.base.usecase;

import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.prisarel.appui.product.checkout.base.business.Overview;

import java.util.List;

public class BagDataTransform<T extends BaseBagItemTransform> {
    private List<T> items;
    private Overview overView;
    private List<PromotionTransform> promotions;
    private int bagCount;
    private String errorMessage;
    private boolean skusNotAdded;

    public List<T> getItems() {
        return items;
    }

    public int getBagCount() {
        return bagCount;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setBagCount(int bagCount) {
        this.bagCount = bagCount;
    }

    public Overview getOverView() {
        return overView;
    }

    public void setOverView(Overview overView) {
        this.overView = overView;
    }

    public List<PromotionTransform> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionTransform> promotions) {
        this.promotions = promotions;
    }

    /**
     * Null and an empty list both count as no items, so callers can test this before reading
     * getItems.
     */
    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    /**
     * Likewise, null or empty promotions mean there is no applicable promotion.
     */
    public boolean hasApplicablePromo() {
        return promotions != null && !promotions.isEmpty();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Only null counts as missing; any overview object, whatever its contents, counts as present.
     */
    public boolean hasOverView() {
        return overView != null;
    }

    public void setSkusNotAdded(final boolean skusNotAdded) {
        this.skusNotAdded = skusNotAdded;
    }

    public boolean isSkusNotAdded() {
        return skusNotAdded;
    }
}
