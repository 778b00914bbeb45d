/*
 * Shows nav tree items in a RecyclerView list: each row is inflated, wrapped in a NavTreeItemView
 * and updated with its transform. Tapping a row stores its layout position in the adapter-wide
 * analyticsPosition field, stamps that position on the item, and dispatches
 * "BT_NAV_TREE_ITEM_CLICK" with the item under both argument keys. All holders and
 * setAnalyticsPosition share that one field, so the latest tap or setter call wins.
 */
package com.prisarel.appui.basetemplate.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.view.NavTreeItemView;
import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.basetemplate.votransform.NavTreeItemTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.events.CoreEvent;

public class NavTreeAdapter extends AILAdapter.RecyclerAdapter<NavTreeAdapter.ViewHolder,
        NavTreeItemTransform> {

    private int analyticsPosition;

    public NavTreeAdapter(Context appContext) {
        super(appContext);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        View view = super.getLayoutInflater().inflate(R.layout
                .bt_master_nav_tree_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void updateView(ViewHolder holder, NavTreeItemTransform object, int position) {
        holder.navTreeItemView.update(object);
    }

    /**
     * The holder is an inner, non-static class so its click handler can reach the adapter's items
     * and its analyticsPosition field.
     */
    public class ViewHolder extends AILAdapter.ViewHolder {

        NavTreeItemView navTreeItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            navTreeItemView = new NavTreeItemView(itemView);
            itemView.setOnClickListener((View v) -> {
                // The analytics slot comes from the layout position, while the item is fetched by
                // the base holder's getCurrentPosition. The cast throws ClassCastException if the
                // stored item is not a BaseMasterItemTransform.
                analyticsPosition = getLayoutPosition();
                dispatchClickEvent(0, (BaseMasterItemTransform) NavTreeAdapter.this
                        .get(getCurrentPosition()));
            });
        }

        /**
         * i is stored under the "MASTER_CLICK_EVENT" key; the only caller passes 0.
         */
        private void dispatchClickEvent(int i, BaseMasterItemTransform transform) {
            transform.setPosition(analyticsPosition);
            Bundle bundle = new Bundle();
            bundle.putInt("MASTER_CLICK_EVENT", i);
            bundle.putParcelable("ARGUMENTS", transform);
            bundle.putParcelable("EVENT_ARGUMENTS", transform);
            CoreEvent coreEvent = new CoreEvent("BT_NAV_TREE_ITEM_CLICK", bundle);
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        }
    }

    public void setAnalyticsPosition(int analyticsPosition) {
        this.analyticsPosition = analyticsPosition;
    }
}
