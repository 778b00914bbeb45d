/*
 * Toolbar view for the delivery-by-store activity that supplies `dbs_activity_layout` as its
 * layout.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.storeapp.R;

public class DBSActivityView extends ToolBarView {


    @Override
    protected void init() {
        super.init();
    }


    @Override
    protected int getLayout() {
        return R.layout.dbs_activity_layout;
    }
}
