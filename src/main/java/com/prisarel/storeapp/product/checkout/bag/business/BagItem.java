/*
 * A bag line item that may carry alternative styles, grouped by title in styles; hasStyle is true
 * only when that map is present and non-empty.
 */
package com.prisarel.storeapp.product.checkout.bag.business;

import com.prisarel.appui.product.checkout.base.business.BaseBagItem;

import java.util.HashMap;
import java.util.List;

public class BagItem extends BaseBagItem {
    public HashMap<String,List<BagStyle>> styles;
    public BagItem(){}
    public boolean hasStyle(){
        return styles!=null && !styles.isEmpty();
    }
}
