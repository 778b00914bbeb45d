/*
 * Adapts CourierItem values to RecyclerView rows. createView inflates a courier_tile layout and
 * wraps it in a ViewHolder, and updateView forwards the item at a position to that holder's
 * CourierItemView.
 */
package com.prisarel.storeapp.fulfilment.handover.courierlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.courierlist.business.CourierItem;
import com.daldelia.arvind.adapter.AILAdapter;

public class ReadyForCourierAdapter extends AILAdapter.RecyclerAdapter<ReadyForCourierAdapter.ViewHolder, CourierItem> {

    public ReadyForCourierAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewtype) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself. The
        // viewtype is not used, so every row shares one layout.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.courier_tile, parent, false));
    }

    @Override
    protected void updateView(ViewHolder viewHolder, CourierItem item, int index) {
        viewHolder.update(item);
    }

    public class ViewHolder extends AILAdapter.ViewHolder {

        CourierItemView courierItemView;

        public ViewHolder(View view) {
            super(view);
            // Each holder owns one CourierItemView over its inflated view, so rebinding a recycled
            // row only replaces the text and the stored item.
            courierItemView = new CourierItemView(view);
        }

        public void update(CourierItem item) {
            courierItemView.updateView(item);
        }
    }
}
