/*
 * Backs the horizontal navigation strip. Each row inflates the nav item layout and wraps it in a
 * NavTreeItemView that shares the adapter's image tag, and updateView passes the row's transform
 * to that wrapper. The holder is an inner class so it can read picassoTag and the adapter's item
 * lookup.
 */
package com.prisarel.appui.master.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.R;
import com.prisarel.appui.master.business.votransform.BaseMasterItemTransform;
import com.prisarel.appui.master.business.votransform.NavTreeItemTransform;
import com.daldelia.arvind.adapter.AILAdapter;

public class NavTreeAdapter extends AILAdapter.RecyclerAdapter<NavTreeAdapter.ViewHolder, NavTreeItemTransform> {

    private final String picassoTag;

    public NavTreeAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.master_nav_tree_item_layout, parent, false));
    }

    @Override
    protected void updateView(ViewHolder holder, NavTreeItemTransform navTreeItemTransform, int position) {
        holder.navTreeItemView.updateView(navTreeItemTransform);
    }

    public class ViewHolder extends AILAdapter.ViewHolder {

        NavTreeItemView navTreeItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            navTreeItemView = new NavTreeItemView(itemView, picassoTag);
            // Looks up the row's item through get(getCurrentPosition()) at click time rather than
            // capturing it, so the value follows whichever item the holder is bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dispatchClickEvent(0,  get(getCurrentPosition()));
                }
            });
        }

        private void dispatchClickEvent(int position, BaseMasterItemTransform baseMasterItemTransform) {


        }
    }
}
