/*
 * Supplies ImageViewHolders for a list of ImageTransforms, inflating the same layout for every
 * view type. Each holder gets the tag and click listener passed to the constructor.
 */
package com.prisarel.appui.product.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.prisarel.appui.product.base.view.BaseProductView;
import com.prisarel.appui.product.base.viewtransform.ImageTransform;
import com.daldelia.arvind.adapter.AILAdapter;

public class ProductImagesAdapter extends AILAdapter.RecyclerAdapter<ImageViewHolder, ImageTransform> {
    protected final String picassoTag;
    protected final int layout;
    /**
     * May be null, in which case the images are not clickable.
     */
    private BaseProductView.OnClickListener clikListener;

    public ProductImagesAdapter(Context context, String picassoTag, int layout, BaseProductView.OnClickListener oListener) {
        super(context);
        this.picassoTag = picassoTag;
        this.layout = layout;
        this.clikListener = oListener;
    }

    @Override
    protected void updateView(ImageViewHolder holder, ImageTransform item, int position) {
        holder.update(item);
    }

    @Override
    protected ImageViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new ImageViewHolder(getLayoutInflater().inflate(layout, parent, false), picassoTag, clikListener);
    }
}
