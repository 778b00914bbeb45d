/*
 * Splash screen view built from splash_activity_layout. It gives ProgressView the brand logo as
 * its content view and an EmptyView wrapping the empty container.
 */
package com.prisarel.storeapp.splash;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.appui.nnnowviews.EmptyView;
import com.prisarel.storeapp.R;

public class SplashView extends ProgressView<View, EmptyView> {

    AppCompatImageView imageView;

    @Override
    protected void init() {
        // Assigned before super.init() so the logo field is already set when the base
        // initialisation runs.
        imageView = (AppCompatImageView) view.findViewById(R.id.img_brand_logo);
        super.init();
    }

    @Override
    public View getContentView() {
        return imageView;
    }

    @Override
    protected EmptyView getEmptyView() {
        // Each call creates a new EmptyView around container_empty_view.
        return new EmptyView(view.findViewById(R.id.container_empty_view));
    }

    @Override
    protected int getLayout() {
        return R.layout.splash_activity_layout;
    }


}
