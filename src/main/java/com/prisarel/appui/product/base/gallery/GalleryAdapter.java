/*
 * Supplies the gallery pager with image pages. createView inflates the given layout into a
 * GalleryViewHolder, and each holder loads the preview URL of its ImageTransform through Glide,
 * showing the item's placeholder until the image arrives.
 */
package com.prisarel.appui.product.base.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.product.base.adapter.ImageViewHolder;
import com.prisarel.appui.product.base.adapter.ProductImagesAdapter;
import com.prisarel.appui.product.base.viewtransform.ImageTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.logging.AppLogger;

public class GalleryAdapter extends ProductImagesAdapter{

    public GalleryAdapter(Context context, String picassoTag, int layout) {
        super(context, picassoTag, layout, null);
    }

    @Override
    protected ImageViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself, and a view that
        // already has a parent cannot be added again.
        View view=getLayoutInflater().inflate(layout,parent,false);
        return new GalleryViewHolder(view,picassoTag);
    }

    static class GalleryViewHolder extends ImageViewHolder{

        public GalleryViewHolder(View itemView, String picassoTag) {
            super(itemView, picassoTag, null);
        }

        @Override
        protected void loadImage(ImageTransform image) {
            AppLogger.debug("Picasso",image.getPreview());
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(image.getPlaceHolder());
            // Glide is bound to the application context, so the request follows the app's
            // lifecycle rather than the dialog's. The preview URL is loaded, not the string the
            // transform was built from.
            imageView.loadImage(Glide.with(CoreLib.getAppContext())
                    .load(image.getPreview())
                    .apply(requestOptions));
        }
    }
}
