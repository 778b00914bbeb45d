/*
 * Shows a brand story tile. It sets the description text and the play-icon visibility. When the
 * item has an image, it loads that image with a placeholder color chosen by position and the given
 * tag, then sets the image height to the item's value.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.BrandStoryTransform;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.mvp.view.CustomTextView;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class BrandStoryView extends BaseModelView<BrandStoryTransform> {

    @BindView(R.id.description)
    CustomTextView description;
    @BindView(R.id.image_view)
    public AppCompatImageView imageView;
    @BindView(R.id.video_play_button)
    AppCompatImageView playButton;

    /**
     * Tag handed to each image load in update.
     */
    String picassoTag;

    public BrandStoryView(View view, String picassoTag) {
        super(view);
        this.picassoTag = picassoTag;
    }

    @Override
    public void update(BrandStoryTransform brandStoryTransform) {
        description.setText(brandStoryTransform.getDescription());
        playButton.setVisibility(brandStoryTransform.getPlayIconVisibility());
        if (brandStoryTransform.getImage() != null) {
            ImageRepositoryUtil.loadImageNoFit(view.getContext(), brandStoryTransform.getImage().getPath(), Utils.getColor(brandStoryTransform.getPosition()), imageView, picassoTag);
            // The height is applied only when there is an image; otherwise the view keeps its
            // earlier height. requestLayout makes a changed height take effect.
            imageView.getLayoutParams().height = brandStoryTransform.getImage().getHeight();
            imageView.requestLayout();
        }
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
