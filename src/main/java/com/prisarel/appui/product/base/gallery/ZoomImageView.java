/*
 * An image view with PhotoView's zoom gestures that loads Glide requests itself. Each request is
 * sized to the point CrossMeasureResolver gives for a width factor of 1, and the image is fitted
 * inside that size.
 */
package com.prisarel.appui.product.base.gallery;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import com.prisarel.appui.math.image.CrossMeasureResolver;
import com.prisarel.appui.nnnowviews.ILoadImage;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

public class ZoomImageView extends PhotoView implements ILoadImage {
    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getCrossMeasure() {
        // Always reports 0, whatever the view's size.
        return 0;
    }

    @Override
    public void loadImage(RequestBuilder requestBuilder) {
        Point point = CrossMeasureResolver.getInstance().getWidthCrossMeasureFor(1f);
        // centerInside scales the image to fit within the override size without cropping.
        requestBuilder.apply(new RequestOptions().centerInside().override(point.x, point.y))
                .into(this);

    }
}
