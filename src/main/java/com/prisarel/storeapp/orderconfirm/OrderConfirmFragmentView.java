/*
 * View layer for the order-confirmation screen: a vertical recycler list with progress and empty
 * states, and a text view for a global amount message. During init it adds an item decoration
 * whose top spacing depends on each row's adapter view type.
 */
package com.prisarel.storeapp.orderconfirm;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class OrderConfirmFragmentView extends ProgressiveRecyclerView<CommonEmptyView, LinearLayoutManager> {

    /**
     * Filled by OrderConfirmPresenter.onComplete with the result's message text and visibility.
     */
    TextView txtGlobalAmountMessage;

    public TextView getTxtGlobalAmountMessage() {
        return txtGlobalAmountMessage;
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * super.init runs first so the layout exists before the decoration and the text view are
     * looked up in it.
     */
    @Override
    protected void init() {
        super.init();
        addItemDeccor();
        txtGlobalAmountMessage = view.findViewById(R.id.text_global_amount);
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(view.findViewById(R.id.container_empty_view));
    }

    @Override
    protected int getLayout() {
        return R.layout.order_detail_fragment_layout;
    }

    /**
     * The base rect has the large horizontal margin on the left and right, the medium product
     * margin at the bottom and no top margin; getTop supplies each row's top spacing.
     */
    protected void addItemDeccor() {
        final RecyclerView consignmentList = getView().findViewById(R.id.list_view_common);
        final int productVerticalMargin = view.getResources().getDimensionPixelSize(R.dimen.vertical_margin_medium);
        final int headerVerticalMargin = view.getResources().getDimensionPixelSize(R.dimen.vertical_margin_14);
        final int headerHorizontalMargin = view.getResources().getDimensionPixelSize(R.dimen.margin_x_large);
        final Rect rect = new Rect(headerHorizontalMargin, 0, headerHorizontalMargin, productVerticalMargin);
        consignmentList.addItemDecoration(new RecyclerItemDecoration(rect) {
            @Override
            protected int getTop(View view, RecyclerView parent) {
                int index = consignmentList.getChildAdapterPosition(view);
                int viewType = getViewType(index);
                // Rows of view type 3 get the header margin at position 0 and three times it
                // elsewhere, rows of type 4 get the product margin, and all other types get 0. For
                // example, with a 14 px header margin, a type-3 row at position 0 gets 14 px and
                // one at position 5 gets 42 px.
                switch (viewType) {
                    case 3:
                        if (index == 0) {
                            return headerVerticalMargin;
                        }
                        return headerVerticalMargin * 3;
                    case 4:
                        return productVerticalMargin;
                    default:
                        return 0;
                }
            }

            private int getViewType(int index) {
                return consignmentList.getAdapter().getItemViewType(index);
            }
        });
    }

}
