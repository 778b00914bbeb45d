/*
 * Screen view for the store list. It inflates the store list layout and exposes the bound store
 * count label and recycler view. It also supplies the content view and the empty view that the
 * base progress view switches between. The layout manager is attached in createView, so the list
 * is not ready to show items until that has run.
 */
package com.prisarel.appui.storepickup.belowandroidl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;

public class BaseStorePickupView extends ProgressView<RecyclerView, CommonEmptyView> {
    @BindView(R2.id.store_count)
    public AppCompatTextView storeCount;
    @BindView(R2.id.store_list)
    public RecyclerView recyclerView;

    @Override
    protected int getLayout() {
        return R.layout.store_list_bottom_sheet_layout;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public RecyclerView getContentView() {
        return recyclerView;
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        // Each call builds a new empty view that wraps the root view.
        return new CommonEmptyView(view);
    }
}
