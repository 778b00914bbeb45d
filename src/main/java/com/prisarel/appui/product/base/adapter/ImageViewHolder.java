/*
 * Recycler holder that shows one product image. On each update it picks a URL sized for the view
 * and loads it with Glide, using the transform's placeholder and error images. When a click
 * listener is given, it receives the holder's current position and the image view.
 */
package com.prisarel.appui.product.base.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisarel.appui.R2;
import com.prisarel.appui.nnnowviews.ILoadImage;
import com.prisarel.appui.product.base.view.BaseProductView;
import com.prisarel.appui.product.base.viewtransform.ImageTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.logging.AppLogger;

public class ImageViewHolder extends AbstractViewHolder<ImageTransform> {
    @BindView(R2.id.ppd_image)
    ImageView image;
    protected final ILoadImage imageView;
    protected final String picassoTag;


    public ImageViewHolder(View itemView, String picassoTag, BaseProductView.OnClickListener oListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The ppd_image view must implement ILoadImage; otherwise this cast throws
        // ClassCastException.
        imageView = (ILoadImage) image;
        this.picassoTag = picassoTag;
        if (oListener != null) {
            image.setOnClickListener(v -> oListener.onClick(getCurrentPosition(), image));
        }
    }

    @Override
    public void update(ImageTransform item) {
        super.update(item);
        loadImage(item);
    }

    protected void loadImage(ImageTransform item) {
        // The URL is chosen from the transform using the view's cross measure, so the same
        // transform can yield different URLs for differently sized views.
        String url = item.getAdaptiveImageFor(imageView.getCrossMeasure());
        AppLogger.debug("Picasso::ImageViewHolder", url);
        RequestOptions options = new RequestOptions().placeholder( item.getPlaceHolder()).error(item.getErrorPlaceHolder());

        // The request uses the application context, so Glide ties it to the application's
        // lifecycle rather than to any activity.
        imageView.loadImage(Glide.with(CoreLib.getAppContext()).load(url).apply(options));
    }
}
