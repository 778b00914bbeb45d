/*
 * Wraps an existing view that contains the product_info_list RecyclerView. init gives that list a
 * vertical layout manager with nested scrolling off. show and hide toggle the whole wrapped view.
 * Callers attach an adapter through getProductInfoList.
 */
package com.prisarel.appui.product.pdp.delivery.productinfo;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.mvp.view.IToggleVisibility;

public class ProductInfoView extends BaseView implements IToggleVisibility {
    @BindView(R2.id.product_info_list)
    RecyclerView productInfoList;

    public ProductInfoView(View view) {
        super(view);
    }


    @Override
    protected int getLayout() {
        // Returns 0; this view is built around a view passed to the constructor rather than from
        // its own layout.
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        productInfoList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Keeps the list from scrolling by itself inside its scrolling parent.
        productInfoList.setNestedScrollingEnabled(false);
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // GONE also removes the view from layout, so the space it held collapses.
        view.setVisibility(View.GONE);
    }

    public RecyclerView getProductInfoList() {
        return productInfoList;
    }
}
