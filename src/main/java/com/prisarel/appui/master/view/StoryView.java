/*
 * Renders a story tile: an image with an optional play button, then a colored description block
 * with a title, a subtitle and up to two call-to-action labels. Child views are found in init, and
 * updateView applies every visibility, text, color and image from the transform. getColor turns
 * color strings into ints and falls back to defaults when parsing fails. Tapping the tile sends a
 * MASTER_CLICK_EVENT carrying the first redirection, stamped with the story's title.
 */
package com.prisarel.appui.master.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.R;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.prisarel.appui.master.business.votransform.StoryTransform;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class StoryView extends BaseView {
    public static final String MASTER_DEFAULT_BACKGROUND = "#eeeeee";
    public static final String MASTER_DEFAULT_TEXT = "#000000";
    LinearLayout descriptionContainer;
    LinearLayout ctaContainer;
    AppCompatImageView imageView;
    AppCompatTextView title;
    AppCompatTextView subTitle;
    AppCompatTextView cta;
    AppCompatTextView cta2;
    AppCompatImageView videoPlayButton;
    View ctaTopSpace;
    View subtitleTopSpace;
    View additionalBottomSpace;

    /**
     * Parses colorStr and falls back to defaultTxt on any exception, including a null string. If
     * the fallback is null or also fails to parse, the result is Color.BLUE. For example,
     * getColor("#12", "#000000") fails on the first string and returns the color parsed from
     * "#000000".
     */
    public static int getColor(String colorStr, String defaultTxt)
    {
        try {
            return Color.parseColor(colorStr);
        }
        catch(Exception e)
        {
            if(defaultTxt == null)
                return Color.BLUE;

            try {
                return Color.parseColor(defaultTxt);
            }
            catch(Exception e2)
            {
                return Color.BLUE;
            }
        }
    }

    public StoryView(View view)
    {
        super(view);
    }


    @Override
    protected void init() {
        super.init();
        imageView = view.findViewById(R.id.image_view);
        descriptionContainer = view.findViewById(R.id.description_container);
        ctaContainer = view.findViewById(R.id.cta_container);
        title = view.findViewById(R.id.title);
        subTitle = view.findViewById(R.id.subtitle);
        cta = view.findViewById(R.id.cta);
        cta2 = view.findViewById(R.id.cta2);
        videoPlayButton = view.findViewById(R.id.video_play_button);
        subtitleTopSpace = view.findViewById(R.id.subtitle_top_space);
        ctaTopSpace = view.findViewById(R.id.cta_top_space);
        additionalBottomSpace = view.findViewById(R.id.additional_bottom_space);
    }

    public void updateView(StoryTransform data, String picassoTag) {
        int backgroundColor = getColor(data.getBackgroundColor(), "#ffffff");
        int descTextColor = getColor(data.getBackgroundColor(), "#ffffff");

        imageView.setBackgroundColor(backgroundColor);
        descriptionContainer.setBackgroundColor(descTextColor);
        descriptionContainer.setVisibility(data.getDescriptionContainerVisibility());
        title.setVisibility(data.getTilteVisibility());
        subTitle.setVisibility(data.getSubTitleVisibility());
        ctaContainer.setVisibility(data.getCtaVisibility());
        cta.setVisibility(data.getCtaVisibility());
        cta2.setVisibility(data.getCta2Visibility());

        // Title, subtitle and image are dereferenced without checks, so the transform must supply
        // all three.
        title.setText(data.getTitle().getText());
        title.setTextColor(getColor(data.getTitle().getColor(), "#000000"));
        subTitle.setText(data.getSubtitle().getText());
        subTitle.setTextColor(getColor(data.getSubtitle().getColor(), "#000000"));
        imageView.getLayoutParams().height = data.getImage().getHeight();
        imageView.requestLayout();
        ImageRepositoryUtil.loadImageNoFit(imageView.getContext(), data.getImage().getPath(), data.getImage().getPlaceHolder(), imageView, picassoTag);
        videoPlayButton.setVisibility(data.getVideoButtonVisibility());
        cta.setText(data.getCta());
        cta2.setText(data.getCta2());
        cta.setTextColor(getColor(data.getCtaColor(), "#000000"));
        cta2.setTextColor(getColor(data.getCta2Color(), "#000000"));

        // The cast requires the cta background in the layout to be a state list drawable. The
        // multiply filter tints every state with the cta text color, so the button and its label
        // share one color.
        StateListDrawable ctaBackground = (StateListDrawable) cta.getBackground();
        ctaBackground.setColorFilter(getColor(data.getCtaColor(), "#000000"), PorterDuff.Mode.MULTIPLY);

        ctaTopSpace.setVisibility(data.getCtaTopSpaceVisibility());
        subtitleTopSpace.setVisibility(data.getSubtitleTopSpaceVisibility());
        additionalBottomSpace.setVisibility(data.getBottomSpaceVisibility());

        // Set on every bind, so a recycled tile always acts on the current transform. A tap does
        // nothing when getRedirectionType(0) returns null.
        view.setOnClickListener((view1) -> dispatchClik(0, data));
    }

    private void dispatchClik(int position, StoryTransform data) {
        CoreEvent event = new CoreEvent("MASTER_CLICK_EVENT", new Bundle());
        RedirectionType redirectionType = data.getRedirectionType(position);

        if(redirectionType != null) {
            if (data.getTitle() != null) {
                // The title is written into the redirection object itself before it is parceled,
                // so the receiver can read it from the event argument.
                redirectionType.setTitle(data.getTitle().getText());
            }
            event.getmExtra().putParcelable("EVENT_ARGUMENTS", redirectionType);
            CoreLib.getmDispatcher().dispatchEvent(event);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.master_story_tile;
    }

    public AppCompatTextView getCta() {
        return cta;
    }
    public AppCompatTextView getCta2() {
        return cta2;
    }
}
