/*
 * Describes one thumbnail in the lookbook indicator strip, linking a product to its thumbnail and
 * to the pager page where its images begin. LbkListTransformer builds one item per kept product.
 */
package com.prisarel.storeapp.lookbook.listing.transform;

import android.view.View;

import com.prisarel.appui.Utils;

public class LbkIndicatorItem {
    final LbkImageItem thumbnail;
    private final int index;
    final LbkProductTransform productTransform;
    private int videoVisibility;
    int viewType = 0;
    /**
     * Index in the pager list of this product's first page, taken from the pager size before the
     * product's pages were added.
     */
    private final int pagerStartIndex;

    public LbkIndicatorItem(LbkImageItem thumbnail, int index, int pagerStartIndex, LbkProductTransform productTransform) {
        this.thumbnail = thumbnail;
        this.index = index;
        this.pagerStartIndex = pagerStartIndex;
        this.productTransform = productTransform;
        // Worked out once here: GONE when Utils.checkEmpty reports the product's video link as
        // empty, otherwise VISIBLE; later link changes are not reflected.
        this.videoVisibility = Utils.checkEmpty(productTransform.getVideoLink())? View.GONE : View.VISIBLE;

    }

    public LbkImageItem getThumbnail() {
        return thumbnail;
    }

    public int getIndex() {
        return index;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public LbkProductTransform getProductTransform() {
        return productTransform;
    }

    public int getPagerStartIndex() {
        return pagerStartIndex;
    }

    public int getVideoVisibility() {
        return videoVisibility;
    }
}
