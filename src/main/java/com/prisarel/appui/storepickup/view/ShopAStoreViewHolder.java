/*
 * Store row that keeps the base row's binding, display and click behaviour, passing update
 * straight to the base class.
 */
package com.prisarel.appui.storepickup.view;

import android.view.View;

import com.prisarel.appui.storepickup.transform.StoreVOTransform;

public class ShopAStoreViewHolder extends StoreBaseViewHolder {
    public ShopAStoreViewHolder(View view) {
        super(view);
    }

    @Override
    public void update(StoreVOTransform data) {
        super.update(data);
    }
}
