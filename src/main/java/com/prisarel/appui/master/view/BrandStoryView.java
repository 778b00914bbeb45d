/*
 * Fills a brand story tile with a description, an optional play icon, an image sized to the
 * transform's height and a title handled by TitleTextView. When the transform carries at least one
 * redirection, tapping the tile sends a MASTER_CLICK_EVENT through the core dispatcher with the
 * first redirection as its argument.
 */
package com.prisarel.appui.master.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.R;
import com.prisarel.appui.master.business.votransform.BrandStoryTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class BrandStoryView extends TitleTextView{

    AppCompatTextView description;
    public AppCompatImageView imageView;
    AppCompatImageView playButton;

    public BrandStoryView(View view) {
        super(view);
        description = view.findViewById(R.id.text_description);
        imageView = view.findViewById(R.id.image_brand_story);
        playButton = view.findViewById(R.id.image_video_play);
    }

    @Override
    protected int getLayout() {
        return R.layout.master_brand_story_tile;
    }

    public void updateView(BrandStoryTransform transform, String picassoTag) {
        description.setText(transform.getDescription());
        playButton.setVisibility(transform.getPlayIconVisibility());
        // The image is optional; without it the image view keeps its current size and whatever it
        // last showed.
        if (transform.getImage() != null) {
            imageView.getLayoutParams().height = transform.getImage().getHeight();
            imageView.requestLayout();
            ImageRepositoryUtil.loadImageNoFit(view.getContext(), transform.getImage().getPath(), transform.getImage().getPlaceHolder(), imageView, picassoTag);
        }
        super.updateView(transform.getTitle());

        if (transform.getRedirectionType() != null && !transform.getRedirectionType().isEmpty()) {
            view.setOnClickListener((view1) ->
            {
                CoreEvent event = new CoreEvent("MASTER_CLICK_EVENT", new Bundle());
                event.getmExtra().putParcelable("EVENT_ARGUMENTS", transform.getRedirectionType(0));
                CoreLib.getmDispatcher().dispatchEvent(event);
            });
        } else {
            view.setOnClickListener(null);
        }
    }

}
