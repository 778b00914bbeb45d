/*
 * Holds the lookbook product list plus the pager pages and indicator thumbnails that
 * LbkListTransformer derives from it. Both derived lists stay null until the transformer creates
 * them together, and each indicator's pagerStartIndex points into pagerItemList.
 */
package com.prisarel.storeapp.lookbook.listing.transform;

import com.prisarel.appui.product.plp.business.transform.BasePLPTransform;

import java.util.List;

public class LbkProductListTransform extends BasePLPTransform<LbkProductTransform> {
    List<LbkPagerItem> pagerItemList;
    List<LbkIndicatorItem> indicatorItemList;

    public List<LbkPagerItem> getPagerItem() {
        return pagerItemList;
    }

    public void setPagerItem(List<LbkPagerItem> pagerItemList) {
        this.pagerItemList = pagerItemList;
    }

    public List<LbkIndicatorItem> getIndicatorItemList() {
        return indicatorItemList;
    }

    public void setIndicatorItemList(List<LbkIndicatorItem> indicatorItemList) {
        this.indicatorItemList = indicatorItemList;
    }
}
