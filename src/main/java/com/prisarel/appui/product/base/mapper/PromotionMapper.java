/*
 * Turns Promotion models into PromotionTransform view data, numbering each by its position and
 * showing terms only when present. By default, promotions flagged as display discounts map to null
 * instead.
 */
package com.prisarel.appui.product.base.mapper;

import android.view.View;

import com.prisarel.appui.product.base.model.Promotion;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.daldelia.arvind.business.data.Mapper;

import java.util.List;

public class PromotionMapper extends Mapper<Promotion,PromotionTransform> {
    private boolean checkDisplayDiscount=true;
    @Override
    public PromotionTransform map(Promotion dataObject) {
        // setCheckDisplayDiscount(false) turns this filter off, so display-discount promotions are
        // mapped too.
        if(checkDisplayDiscount && dataObject.isDisplayDiscount()){
            return null;
        }
        PromotionTransform promotionTransform=new PromotionTransform();
        // The inherited index plus one gives a one-based label, e.g. index 0 becomes "1".
        promotionTransform.setCountText((index+1)+"");
        promotionTransform.setDisplayName(dataObject.getDisplayName());
        promotionTransform.setId(dataObject.getId());
        promotionTransform.setTnc(dataObject.getTnc());
        // Without terms the view is GONE rather than INVISIBLE, so it takes no space.
        promotionTransform.tncVisibility=promotionTransform.hasTnC()? View.VISIBLE: View.GONE;
        promotionTransform.setName(dataObject.getName());
        return promotionTransform;
    }

    @Override
    public Promotion reverseMap(PromotionTransform dataObject) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void notifyAdd(Promotion item, PromotionTransform transform, List<PromotionTransform> transforms) {
        super.notifyAdd(item, transform, transforms);
    }

    public void setCheckDisplayDiscount(boolean checkDisplayDiscount) {
        this.checkDisplayDiscount = checkDisplayDiscount;
    }
}
