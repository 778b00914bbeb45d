/*
 * Extends the base product mapping for listing items by copying the size chart id and deriving the
 * more-colours badge from the item's extra colour count.
 */
package com.prisarel.appui.product.plp.business.mapper;

import android.view.View;

import com.prisarel.appui.product.base.mapper.ProductMapper;
import com.prisarel.appui.product.plp.business.model.StyleItem;
import com.prisarel.appui.product.plp.business.transform.BasePlpItemTransform;
import com.daldelia.arvind.CoreLib;

public abstract class AbstractPlpItemMapper<T1 extends StyleItem, T2 extends BasePlpItemTransform> extends ProductMapper<T1, T2> {

    public AbstractPlpItemMapper(String label) {
        super(label);
    }

    @Override
    public T2 map(T1 stylesItem) {
        T2 transform = super.map(stylesItem);
        transform.setSizeChartId(((StyleItem)stylesItem).sizeChartId);

        // A positive count shows the badge. For example, 3 with a COLOR_LABEL value of X gives "+3
        // Xs", while 1 gives "+1 X" with no plural s. Zero or a negative count hides the badge and
        // clears its text.
        if(stylesItem.getMoreColors() > 0){
            transform.moreColorsVisibility = View.VISIBLE;
            transform.setMoreColorsText("+" + stylesItem.getMoreColors() + " " + CoreLib.getAppPreferences().getString("COLOR_LABEL", "") + ((stylesItem.getMoreColors() > 1) ? "s" : ""));
        } else {
            transform.moreColorsVisibility = View.GONE;
            transform.setMoreColorsText("");
        }
        return transform;
    }
}
