/*
 * Empty-state view for the PLP, bound to a given root view; it returns layout id 0.
 */
package com.prisarel.storeapp.product.plp.view;

import android.view.View;

import com.prisarel.appui.mvp.view.AbstractEmptyView;

public class PlpEmptyView extends AbstractEmptyView {

    public PlpEmptyView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
