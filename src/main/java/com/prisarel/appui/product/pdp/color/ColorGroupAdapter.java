/*
 * Recycler adapter for color groups. Each row is inflated from the layout id given at construction
 * and wrapped in a holder that builds a ColorGroupView and hands it the image tag. Updates pass
 * each group on to that view.
 */
package com.prisarel.appui.product.pdp.color;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.product.pdp.usecase.ColorGroupTransform;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class ColorGroupAdapter extends AILAdapter.RecyclerAdapter<ColorGroupAdapter.ColorGroupViewHolder, ColorGroupTransform> {

    private final int layoutResourceId;
    protected final String picassoTag;

    public ColorGroupAdapter(Context context, int layoutResourceId, String picassoTag) {
        super(context);
        this.layoutResourceId = layoutResourceId;
        this.picassoTag = picassoTag;
    }

    @Override
    protected ColorGroupViewHolder createView(ViewGroup parent, int viewType) {
        // The caller chooses the row layout; the color dialog passes a list layout with a header.
        return new ColorGroupViewHolder(getLayoutInflater().inflate(layoutResourceId, parent, false), picassoTag);
    }

    @Override
    protected void updateView(ColorGroupViewHolder viewHolder, ColorGroupTransform item, int viewType) {
        viewHolder.update(item);
    }

    public static class ColorGroupViewHolder extends AbstractViewHolder<ColorGroupTransform> {

        protected final ColorGroupView colorGroupView;

        public ColorGroupViewHolder(View itemView, String picassoTag) {
            super(itemView);
            // One group view per holder, reused as the row is recycled; each update replaces its
            // data.
            colorGroupView = new ColorGroupView(itemView);
            // Set at construction so the inner color adapter has the tag before any of its tiles
            // are created.
            colorGroupView.setPicassoTag(picassoTag);
        }

        @Override
        public void update(ColorGroupTransform item) {
            super.update(item);
            colorGroupView.update(item);
        }
    }
}
