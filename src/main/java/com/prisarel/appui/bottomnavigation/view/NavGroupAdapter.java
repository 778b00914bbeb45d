/*
 * Feeds navigation groups into a RecyclerView with one layout for every group. It passes the
 * context, tag and span count to each new NavGroupViewHolder.
 */
package com.prisarel.appui.bottomnavigation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prisarel.appui.R;
import com.prisarel.appui.bottomnavigation.transform.NavGroupTransform;
import com.daldelia.arvind.adapter.AILAdapter;

public class NavGroupAdapter extends AILAdapter.RecyclerAdapter<NavGroupViewHolder, NavGroupTransform>
{
    /**
     * Both values go to every holder the adapter creates. spanCount is final, so using a different
     * count needs a new adapter.
     */
    String picassoTag;
    final int spanCount;

    public NavGroupAdapter (Context context, String picassoTag, int spanCount) {
        super(context);
        this.picassoTag = picassoTag;
        this.spanCount = spanCount;
    }

    @Override
    protected NavGroupViewHolder createView (ViewGroup parent, int viewType) {
        return new NavGroupViewHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.bottom_nav_group_layout, parent, false), getContext(), picassoTag, spanCount);
    }

    @Override
    protected void updateView (NavGroupViewHolder holder, NavGroupTransform content, int position) {
        holder.update(content);
    }
}
