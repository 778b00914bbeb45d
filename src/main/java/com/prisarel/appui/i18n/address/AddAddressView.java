/*
 * Supplies the add-address screen's layout, a two-column GridLayoutManager, an empty view, and a
 * title bar with black text. The done button is shown only on devices that are not tablets.
 */
package com.prisarel.appui.i18n.address;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ClosableTitleView;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.daldelia.arvind.CoreLib;

public class AddAddressView extends ProgressiveRecyclerView<CommonEmptyView, GridLayoutManager> {
    ClosableTitleView closableTitleView;
    GridLayoutManager manager;

    @Override
    protected GridLayoutManager getLayoutManager() {
        return manager;
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(view.findViewById(R.id.empty_view));
    }

    @Override
    protected int getLayout() {
        return R.layout.user_address_add_fragment;
    }

    @Override
    protected void init() {
        // getLayoutManager returns this field, so it is assigned before super.init and any use
        // that super.init makes of the manager.
        manager = new GridLayoutManager(getView().getContext(), 2);
        super.init();
        closableTitleView = new ClosableTitleView(getView());
        closableTitleView.getTitle().setTextColor(Color.BLACK);
        if(!CoreLib.isTablet) {
            closableTitleView.getDoneButton().setVisibility(View.VISIBLE);
        }
    }
}
