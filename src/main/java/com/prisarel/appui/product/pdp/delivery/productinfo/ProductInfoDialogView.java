/*
 * View for the product info dialog: it inflates product_info_dialog_layout and exposes the
 * vertical pager that ProductInfoDialog fills and listens to.
 */
package com.prisarel.appui.product.pdp.delivery.productinfo;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.mvp.view.VerticalViewPager;

public class ProductInfoDialogView extends BaseView {
    @BindView(R2.id.view_pager)
    VerticalViewPager viewPager;

    @Override
    protected int getLayout() {
        return R.layout.product_info_dialog_layout;
    }

}
