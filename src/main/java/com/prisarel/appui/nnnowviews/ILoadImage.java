/*
 * Contract for views that take a Glide request to load and report their aspect ratio.
 */
package com.prisarel.appui.nnnowviews;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

public interface ILoadImage {
    void loadImage(RequestBuilder<Drawable> creator);

    float getCrossMeasure();
}
