/*
 * Shows the header item of the training videos list by loading its background image into the bound
 * image view. The item's placeholder colour and a radius of 15 are passed to the image loader.
 */
package com.prisarel.appui.trainingvideos.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.trainingvideos.business.transform.HeaderTransform;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class HeaderView extends BaseModelView<HeaderTransform> {
    @BindView(R.id.image_view)
    AppCompatImageView imageView;
    /**
     * Supplied by whoever creates the view and passed along with every image load.
     */
    String picassoTag;
    private int radius = 15;

    public HeaderView(View view, String picassoTag) {
        super(view);
        this.picassoTag = picassoTag;
    }

    @Override
    public void update(final HeaderTransform d) {
        // Unlike VideoView, this does not keep the item in data; it only starts the image load.
        ImageRepositoryUtil.loadBitmapImage(d.getBackgroundImage(), d.getPlaceHolderColor(), imageView, picassoTag, radius);
    }

    @Override
    protected int getLayout() {
        return R.layout.header_item;
    }
}
