/*
 * Base recycler adapter for bag rows. It keeps the image-load tag for the rows that subclasses
 * create, and each bind passes the item to the holder's update.
 */
package com.prisarel.appui.product.checkout.base;

import android.content.Context;

import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemTransform;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public abstract class BagAdapter extends  AILAdapter.RecyclerAdapter<AbstractViewHolder, BaseBagItemTransform> {
    /**
     * Handed to item views, which pass it to their image loading.
     */
    protected final String picassoTag;

    public BagAdapter(Context context, String picassoTag){
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected void updateView(AbstractViewHolder holder, BaseBagItemTransform item, int position) {
        holder.update(item);
    }
}
