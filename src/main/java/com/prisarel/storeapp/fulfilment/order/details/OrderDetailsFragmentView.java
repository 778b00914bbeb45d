/*
 * Builds the order details layout: a toolbar, a vertical RecyclerView of consignment rows and an
 * empty-state view, with progress and empty switching inherited from ProgressView. An item
 * decoration gives each row the same side padding. It picks top and bottom spacing from the
 * adapter's view type for that row, so spacing follows the kind of row rather than its position,
 * with one positional exception.
 */
package com.prisarel.storeapp.fulfilment.order.details;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class OrderDetailsFragmentView extends ProgressView<RecyclerView,CommonEmptyView>{


    ToolBarView toolBarView;
    RecyclerView consignmentList;

    @Override
    protected void init() {
        toolBarView = new ToolBarView(view);
        // Both fields are assigned before super.init, so getContentView returns a non-null list
        // from this point on.
        consignmentList = view.findViewById(R.id.consignment_items_list);
        consignmentList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL,false));
        super.init();
        // Added once per init, so the spacing is not added twice to the same list.
        addItemDeccor();
    }

    protected void addItemDeccor(){
        int firstElementTopMargin = view.getResources().getDimensionPixelSize(R.dimen.vertical_margin_xxx_large);
        int productVerticalMargin = view.getResources().getDimensionPixelSize(R.dimen.vertical_margin_medium);
        int consignmentBottomMargin = view.getResources().getDimensionPixelSize(R.dimen.vertical_margin_xxx2_large);
        int consignmentTopMargin = view.getResources().getDimensionPixelSize(R.dimen.vertical_margin_xxxx_large);
        int parentPadding = view.getResources().getDimensionPixelSize(R.dimen.margin_x_large);
        // Sets only the left and right padding; top and bottom are zero here and come from getTop
        // and getBottom.
        Rect padding = new Rect(parentPadding,0,parentPadding,0);
        // View types: 2 = consignment, 3 = product list header, 5 = product
        consignmentList.addItemDecoration(new RecyclerItemDecoration(padding) {
            @Override
            protected int getTop(View view, RecyclerView parent) {
                int position = consignmentList.getChildAdapterPosition(view);
                int type = getViewType(position);
                if(type == 2){
                    // A consignment at adapter position 1, directly after the first item, gets no
                    // top gap, while later consignments get consignmentTopMargin.
                    if(position == 1){
                        return 0;
                    }
                    return consignmentTopMargin;
                }
                // A product list header gets the largest top gap and no bottom gap.
                if(type == 3){
                    return firstElementTopMargin;
                }
                if(type == 5){
                    // Products get the medium margin above and below, so two adjacent products sit
                    // twice that distance apart.
                    return productVerticalMargin;
                }
                // Any other view type gets no top gap.
                return 0;
            }

            @Override
            protected int getBottom(View view, RecyclerView parent) {
                int position = consignmentList.getChildAdapterPosition(view);
                int type = getViewType(position);
                if(type == 2){
                    return consignmentBottomMargin;
                }
                if(type == 5){
                    return productVerticalMargin;
                }
                // Headers and other types get no bottom gap.
                return 0;
            }

            private int getViewType(int position){
                // Reads from the adapter that the presenter sets in bindView, so that adapter must
                // already be attached when spacing is computed.
                return consignmentList.getAdapter().getItemViewType(position);
            }
        });
    }


    @Override
    public RecyclerView getContentView() {
        return consignmentList;
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        // Wraps a new CommonEmptyView around the container on each call.
        return new CommonEmptyView(view.findViewById(R.id.container_empty_view));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The toolbar is released after the base view's own teardown.
        toolBarView.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.order_details_fragent_view_layout;
    }
}
