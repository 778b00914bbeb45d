/*
 * View holder for the list dialog layout, exposing its bound RecyclerView.
 */
package com.prisarel.appui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;

public class ListDialogView extends BaseView {

    @BindView(R.id.promotions_list)
    RecyclerView promotionsList;

    @Override
    protected int getLayout() {
        return R.layout.promotions_layout;
    }

    public RecyclerView getPromotionsList() {
        return promotionsList;
    }

    public ListDialogView(View view) {
        super(view);
    }

    public ListDialogView() {
    }

    @Override
    protected void init() {
        super.init();
        // Lets RecyclerView skip remeasuring its own size when adapter contents change.
        promotionsList.setHasFixedSize(true);

    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press without acting on it.
        return false;
    }
}
