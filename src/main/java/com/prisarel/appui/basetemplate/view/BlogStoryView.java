/*
 * Binds one blog story item to a tile holding an image, a heading with the blogger's picture, name
 * and date, a title and subtitle block, two call-to-action labels, a video button and a share
 * button. Each update takes visibility, text, color, gravity and image size from the item. The
 * blogger name's layout padding and margins are captured on the first update, shifted when the
 * blogger picture is hidden, and restored when it is shown. Taps on the tile and on the share
 * button are sent out as events.
 */
package com.prisarel.appui.basetemplate.view;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.BlogStoryTransform;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.mvp.view.CustomTextView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class BlogStoryView extends BaseModelView<BlogStoryTransform> {
    @BindView(R.id.content_main)
    LinearLayout mainContent;
    @BindView(R.id.image_view)
    AppCompatImageView imageView;
    @BindView(R.id.description_container)
    LinearLayout descriptionContainer;
    @BindView(R.id.cta_container)
    LinearLayout ctaContainer;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.subtitle)
    CustomTextView subTitle;
    @BindView(R.id.cta)
    CustomTextView cta;
    @BindView(R.id.cta2)
    CustomTextView cta2;
    @BindView(R.id.video_play_button)
    AppCompatImageView videoPlayButton;
    @BindView(R.id.heading_container)
    ConstraintLayout headingContent;
    @BindView(R.id.blogger_image_view)
    AppCompatImageView bloggerImageView;
    @BindView(R.id.blogger_name)
    CustomTextView bloggerName;
    @BindView(R.id.date)
    CustomTextView date;
    @Nullable
    @BindView(R.id.divider)
    CustomTextView divider;
    /**
     * Tag handed to the image loader together with the main image.
     */
    String tag;
    @BindView(R.id.share_image_view)
    AppCompatImageView shareImageView;
    /**
     * Original left, top, right and bottom margins of the blogger name, captured once. Stays null
     * if its layout params carry no margins.
     */
    private int[] bloggerNameMargins;
    /**
     * Original padding of the blogger name. A null value means nothing has been captured yet.
     */
    private int[] bloggerNamePadding;

    public BlogStoryView(View view, String tag) {
        super(view);
        this.tag = tag;
    }

    @Override
    public void update(BlogStoryTransform blogTileTransform) {
        // Transparent is passed as the fallback for the item's background color, and the heading
        // and description blocks use the same color.
        descriptionContainer.setBackgroundColor(Utils.getColor(blogTileTransform.getBackgroundColor(), R.color.transparent));
        headingContent.setBackgroundColor(Utils.getColor(blogTileTransform.getBackgroundColor(), R.color.transparent));
        descriptionContainer.setVisibility(blogTileTransform.getDescriptionContainerVisibility());
        title.setVisibility(blogTileTransform.getTilteVisibility());
        subTitle.setVisibility(blogTileTransform.getSubTitleVisibility());
        // The heading block stays visible if any one of the blogger name, picture or date is
        // visible. It is GONE only when all three are hidden.
        if (blogTileTransform.getBloggerNameVisibility() == View.VISIBLE || blogTileTransform.getBloggerImageVisiblity() == View.VISIBLE || blogTileTransform.getDateVisibility() == View.VISIBLE) {
            headingContent.setVisibility(View.VISIBLE);
        } else {
            headingContent.setVisibility(View.GONE);
        }
        ctaContainer.setVisibility(blogTileTransform.getCtaVisibility());
        cta.setVisibility(blogTileTransform.getCtaVisibility());
        cta2.setVisibility(blogTileTransform.getCta2Visibility());
        // Title and subtitle text are set whatever their visibility, so the item must always
        // supply both.
        title.setText(blogTileTransform.getTitle().getText());
        title.setTextColor(Utils.parseColor(blogTileTransform.getTitle().getColor()));
        subTitle.setText(blogTileTransform.getSubtitle().getText());
        subTitle.setTextColor(Utils.parseColor(blogTileTransform.getSubtitle().getColor()));
        // The item's image height goes into the layout params in pixels. requestLayout is needed
        // because changing the params alone does not re-measure the view.
        imageView.getLayoutParams().height = blogTileTransform.getImage().getHeight();
        imageView.requestLayout();
        // Only a tablet in landscape switches the image to MATRIX scaling, which draws it through
        // the image matrix instead of fitting it to the view bounds.
        if (CoreLib.isTablet && CoreLib.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        // This call uses com.prisarel.appui.Utils for the placeholder colour, not the basetemplate
        // Utils imported here.
        ImageRepositoryUtil.loadImageDoNotTransform(view.getContext(), blogTileTransform.getImage().getPath(), com.prisarel.appui.Utils.getColor(blogTileTransform.getPosition()), imageView, tag);
        videoPlayButton.setVisibility(blogTileTransform.getVideoButtonVisibility());
        if (blogTileTransform.getCta() != null) {
            cta.setText(blogTileTransform.getCta().getText());
            cta.setTextColor(Utils.parseColor(blogTileTransform.getCta().getColor()));
        }
        if (blogTileTransform.getCta2() != null) {
            cta2.setText(blogTileTransform.getCta2().getText());
            cta2.setTextColor(Utils.parseColor(blogTileTransform.getCta2().getColor()));
        }
        // mutate gives this background its own state, so the tint does not spread to other views
        // sharing the same drawable. The cast requires the cta background to be a
        // StateListDrawable.
        StateListDrawable stateDrawable = (StateListDrawable) cta.getBackground().mutate();
        // The tint is the cta color if one is set. Otherwise it is black from resources turned
        // into hex, so an ARGB int such as 0xFF000000 becomes "#ff000000". MULTIPLY blends this
        // color into every state.
        stateDrawable.setColorFilter(Utils.parseBackgroundColor(blogTileTransform.getCta() != null && blogTileTransform.getCta().getColor() != null ? blogTileTransform.getCta().getColor() : "#" + Integer.toHexString(ContextCompat.getColor(CoreLib.getAppContext(), R.color.black))), PorterDuff.Mode.MULTIPLY);
        bloggerName.setVisibility(blogTileTransform.getBloggerNameVisibility());
        date.setVisibility(blogTileTransform.getDateVisibility());
        // Name and date text are read only when they are visible, so a hidden name or date may be
        // null here.
        if (blogTileTransform.getBloggerNameVisibility() == View.VISIBLE) {
            bloggerName.setText(blogTileTransform.getBloggerName().getText());
            bloggerName.setTextColor(Utils.parseColor(blogTileTransform.getBloggerName().getColor()));
        }
        if (blogTileTransform.getDateVisibility() == View.VISIBLE) {
            date.setText(blogTileTransform.getDate().getText());
            date.setTextColor(Utils.parseColor(blogTileTransform.getDate().getColor()));
        }

        // The circular picture is loaded whenever the item has one, regardless of its visibility,
        // which is applied just after.
        if (blogTileTransform.getBloggerImage() != null) {
            ImageRepositoryUtil.loadCircularImage(CoreLib.getAppContext(), Utils.getColor(blogTileTransform.getPosition()), blogTileTransform.getBloggerImage().getPath(), bloggerImageView);
        }
        bloggerImageView.setVisibility(blogTileTransform.getBloggerImageVisiblity());
        bloggerName.setVisibility(blogTileTransform.getBloggerNameVisibility());
        // Runs once, on the first update and before any change below, so the captured values are
        // the ones from the inflated layout.
        if (bloggerNamePadding == null) {
            bloggerNamePadding = new int[]{bloggerName.getPaddingLeft(), bloggerName.getPaddingTop(), bloggerName.getPaddingRight(), bloggerName.getPaddingBottom()};
            if (bloggerName.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) bloggerName.getLayoutParams();
                bloggerNameMargins = new int[]{p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin};
            }
        }
        // With no blogger picture, the name loses all padding and its side and bottom margins, and
        // gets a top margin of padding_32.
        if (blogTileTransform.getBloggerImageVisiblity() == View.GONE) {
            if (bloggerName.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) bloggerName.getLayoutParams();
                p.setMargins(0, (int) view.getResources().getDimension(R.dimen.padding_32), 0, 0);
            }
            bloggerName.setPadding(0, 0, 0, 0);
        } else {
            // Margins are restored only if they were captured, while padding has always been
            // captured by this point.
            if (bloggerNameMargins != null && bloggerName.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) bloggerName.getLayoutParams();
                p.setMargins(bloggerNameMargins[0], bloggerNameMargins[1], bloggerNameMargins[2], bloggerNameMargins[3]);
            }
            bloggerName.setPadding(bloggerNamePadding[0], bloggerNamePadding[1], bloggerNamePadding[2], bloggerNamePadding[3]);
        }
        date.setVisibility(blogTileTransform.getDateVisibility());

        shareImageView.setVisibility(blogTileTransform.getShareButtonVisibility());
        // The share listener is attached only when the share button is visible. It sends a
        // BLOG_SHARE event whose bundle carries the whole item under ARGUMENTS.
        if (blogTileTransform.getShareButtonVisibility() == View.VISIBLE) {
            shareImageView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARGUMENTS", blogTileTransform);
                CoreEvent coreEvent = new CoreEvent("BLOG_SHARE", bundle);
                CoreLib.getmDispatcher().dispatchEvent(coreEvent);
            });
        }

        // A tap anywhere on the tile hands the item to the shared click dispatcher.
        view.setOnClickListener(view -> {
            Utils.dispatchClickEvent(0, blogTileTransform);
        });
        // One gravity value aligns the description block and both of its texts.
        descriptionContainer.setGravity(blogTileTransform.getDescriptionGravity());
        title.setGravity(blogTileTransform.getDescriptionGravity());
        subTitle.setGravity(blogTileTransform.getDescriptionGravity());
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_master_story_tile;
    }

    /**
     * Expose the two call-to-action labels to callers outside this view.
     */
    public CustomTextView getCta() {
        return cta;
    }

    public CustomTextView getCta2() {
        return cta2;
    }
}
