/*
 * View for a filter group screen: binds the group's title text and item list from its layout and
 * gives the list a vertical layout manager.
 */
package com.prisarel.appui.product.filter.fragments;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;

public class FilterItemsFragmentView extends BaseView {
    @BindView(R.id.list_filter_items)
    RecyclerView filterItemsList;

    @BindView(R.id.text_filter_item_title)
    AppCompatTextView filterItemsTitle;

    @Override
    protected int getLayout() {
        return R.layout.filter_items_fragment_layout;
    }

    @Override
    protected void init() {
        super.init();
        // A RecyclerView lays out no items without a layout manager. Passing false keeps the items
        // in top-to-bottom order.
        filterItemsList.setLayoutManager(new LinearLayoutManager(view.getContext(),RecyclerView.VERTICAL,false));
    }
}
