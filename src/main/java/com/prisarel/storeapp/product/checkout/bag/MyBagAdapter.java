/*
 * Shows the bag items followed by one extra cell that starts scan-and-shop. getItemCount, get and
 * getItemViewType all treat the last position as that cell. With three items, rows 0–2 are bag
 * items and row 3 is the add cell, for which get returns null.
 */
package com.prisarel.storeapp.product.checkout.bag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.product.checkout.base.BagAdapter;
import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemTransform;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;

public class MyBagAdapter extends BagAdapter {
    private static final int BAG_ITEM = 1;
    private static final int ADD_ITEM = 2;

    public MyBagAdapter(Context context, String picassoTag) {
        super(context, picassoTag);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup viewGroup, int i) {
        if (i == BAG_ITEM) {
            return new BagItemViewHolder(getLayoutInflater().inflate(R.layout.bag_item_layout, viewGroup, false), picassoTag);
        }

        return new AddItemViewHolder(getLayoutInflater().inflate(R.layout.bag_add_item_layout, viewGroup, false));
    }

    // one extra row at the end for the "add item" cell
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // An empty bag gets no add cell, so a count of 0 stays 0 and no rows are shown.
        if (count > 0) {
            return count + 1;
        }
        return count;
    }

    @Override
    public BaseBagItemTransform get(int position) {
        // The add cell has no item, so callers must expect null at the last position.
        if (position == getItemCount() - 1) {
            return null;
        }
        return super.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? ADD_ITEM : BAG_ITEM;
    }

    private static final class AddItemViewHolder extends AbstractViewHolder<Void> {

        public AddItemViewHolder(View itemView) {
            super(itemView);
            // Tapping the cell dispatches LAUNCH_SCAN_AND_SHOP, which BagFragmentNavigator handles
            // by opening the scan screen.
            itemView.setOnClickListener(v -> CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("LAUNCH_SCAN_AND_SHOP", null)));
        }
    }
}
