/*
 * Converts a parsed story into a BlogStoryTransform holding all a tile needs: image, blogger
 * image, texts, colors, redirection list, and the visibility of each element. A story without
 * images yields null. The redirection comes from the story's UrlType, but video stories replace it
 * with a single "youtubeurl" entry and show the play button. After the texts are mapped,
 * visibility flags are derived and adjustPaddings picks which top spacer to show. That step reads
 * the video button's visibility, so it must run after the video branch.
 */
package com.prisarel.appui.basetemplate.mapper;

import android.view.Gravity;
import android.view.View;

import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.BlogStoryTransform;
import com.prisarel.appui.master.business.votransform.RedirectionType;

import java.util.ArrayList;
import java.util.List;

public class BlogStoryMapper extends AbstractBaseMasterMapper<BlogStoryItem, BlogStoryTransform> {

    /**
     * This type value selects the "bstory" id and start-aligned description text.
     */
    public static final String TYPE_BLOG_STORY = "blogStory";

    public BlogStoryMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public Class<BlogStoryItem> getItemClass() {
        return BlogStoryItem.class;
    }

    @Override
    public BlogStoryTransform map(BlogStoryItem storyItem) {
        // getType must be non-null. "blogStory" in any case gives "bstory", and anything else
        // gives "story". Its first letter later prefixes "video", giving "bvideo" or "svideo".
        String id = storyItem.getType().equalsIgnoreCase(TYPE_BLOG_STORY) ? "bstory" : "story";
        BlogStoryTransform transform = new BlogStoryTransform(null, id, storyItem.getIdentity());
        transform.setBackgroundColor(storyItem.getBackgroundColor());

        if (storyItem.getImages() != null && (storyItem.getImages().size() > 0)) {
            // The span factor is scaled to the item's column share: a spanFactor of 1.0 with width
            // 6 passes 0.5 to the image mapper.
            transform.setImage(new MasterImageMapper(urlPrefix, spanFactor * storyItem.getWidthAsInt() / 12, nestingLevel, currentIndex).map(
                    storyItem.getImages().get(0)));

            ArrayList<RedirectionType> redList = new ArrayList<>();
            if (storyItem.getStoryType() != null) {
                RedirectionType type = new MasterRedirectionMapper().map(storyItem.getStoryType());
                // A null mapping result is left out, so the list can end up empty but never holds
                // null.
                if (type != null) {
                    redList.add(type);
                }
            }

            transform.setRedirectionType(redList);

            if (storyItem.getStoryType() != null && storyItem.getStoryType()
                    .getType() != null && (storyItem.getStoryType().getType().equalsIgnoreCase("video")||storyItem.getStoryType().getType().equalsIgnoreCase("inline_video"))) {
                RedirectionType youtubeRedirectionType = new RedirectionType();
                youtubeRedirectionType.setType("youtubeurl");
                youtubeRedirectionType.setUrl(storyItem.getStoryType().getPcmData());
                ArrayList<RedirectionType> youtubeList = new ArrayList<>(1);
                youtubeList.add(youtubeRedirectionType);
                // This replaces the list set above, so a video story has exactly one redirection,
                // whose URL comes from the story type's pcm data.
                transform.setRedirectionType(youtubeList);
                transform.setVideoButtonVisibility(View.VISIBLE);
                transform.setStoryType(id.charAt(0) + "video");
            } else {
                transform.setVideoButtonVisibility(View.GONE);
            }

            transform.setWidth(storyItem.getWidth());

            /** Blogger image**/
            if(storyItem.getBloggerImage()!=null && storyItem.getBloggerImage().size() > 0) {
                // The span factor is passed in, but BloggerImageMapper sizes the avatar to a fixed
                // 60dp.
                transform.setBloggerImage(new BloggerImageMapper(urlPrefix,spanFactor * storyItem.getWidthAsInt() / 12 , nestingLevel, currentIndex).map(storyItem.getBloggerImage().get(0)));
                transform.setBloggerImageVisiblity(View.VISIBLE);
            } else {
                transform.setBloggerImageVisiblity(View.GONE);
            }

            /** Share button **/
            transform.setShareButtonVisibility(storyItem.isShare() ? View.VISIBLE : View.GONE);
            // Texts are mapped last, so that adjustPaddings sees the video button visibility
            // already set.
            setTextAndVisibility(transform, storyItem);
            return transform;
        } else
            return null;
    }

    private void setTextAndVisibility(BlogStoryTransform transform, BlogStoryItem storyItem) {

        MasterTextMapper masterTextMapper = new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex);
        transform.setTitle(masterTextMapper.map(storyItem.getTitle()));
        transform.setSubtitle(masterTextMapper.map(storyItem.getSubtitle()));
        transform.setDate(masterTextMapper.map(storyItem.getDate()));
        transform.setBloggerName(masterTextMapper.map(storyItem.getBloggerName()));
        transform.setTilteVisibility(Utils.checkEmpty(transform.getTitle()) ? View.GONE : View.VISIBLE);
        transform.setSubTitleVisibility(Utils.checkEmpty(transform.getSubtitle()) ? View.GONE : View.VISIBLE);
        transform.setDateVisibility(Utils.checkEmpty(transform.getDate()) ? View.GONE : View.VISIBLE);
        transform.setBloggerNameVisibility(Utils.checkEmpty(transform.getBloggerName()) ? View.GONE : View.VISIBLE);

        // The divider between name and date shows only when both are visible.
        transform.setDividerVisibility((transform.getBloggerNameVisibility() == View.VISIBLE && transform.getDateVisibility()==View.VISIBLE) ? View.VISIBLE: View.GONE );
        transform.setCta(masterTextMapper.map(storyItem.getCallToAction()));
        // The CTA color is overridden only when the JSON gives a non-empty color; otherwise the
        // transform keeps its own default.
        if (storyItem.getCallToAction() != null && !Utils.checkEmpty(storyItem.getCallToAction().getColor()))
            transform.setCtaColor(storyItem.getCallToAction().getColor());
        transform.setCtaVisibility(Utils.checkEmpty(transform.getCta()) ? View.GONE : View.VISIBLE);
        transform.setCta2Visibility(View.GONE);
        // Blog stories align their description to the start, and other stories center it.
        transform.setDescriptionGravity(storyItem.getType().equalsIgnoreCase(TYPE_BLOG_STORY) ? Gravity.START : Gravity.CENTER);

        adjustPaddings(transform);
    }

    private void adjustPaddings(BlogStoryTransform transform) {

        // The description container shows if any one of title, subtitle, CTA or video button is
        // visible.
        if (transform.getTilteVisibility() == View.VISIBLE || transform.getSubTitleVisibility()
                == View.VISIBLE || transform.getCtaVisibility() == View.VISIBLE || transform
                .getVideoButtonVisibility() == View.VISIBLE) {
            transform.setDescriptionContainerVisibility(View.VISIBLE);
        } else {
            transform.setDescriptionContainerVisibility(View.GONE);
        }
        // Only the first visible element in the order title, subtitle, CTA decides the spacers. If
        // the title is visible, no spacer shows. If the subtitle and CTA are visible without a
        // title, only the subtitle spacer shows. If only the CTA is visible, only the CTA spacer
        // shows.
        if (transform.getTilteVisibility() == View.VISIBLE) {
            transform.setCtaTopSpaceVisibility(View.GONE);
            transform.setSubtitleTopSpaceVisibility(View.GONE);
        } else if (transform.getSubTitleVisibility() == View.VISIBLE) {
            transform.setSubtitleTopSpaceVisibility(View.VISIBLE);
            transform.setCtaTopSpaceVisibility(View.GONE);
        } else if (transform.getCtaVisibility() == View.VISIBLE) {
            transform.setSubtitleTopSpaceVisibility(View.GONE);
            transform.setCtaTopSpaceVisibility(View.VISIBLE);
        } else {
            transform.setCtaTopSpaceVisibility(View.GONE);
            transform.setSubtitleTopSpaceVisibility(View.GONE);
        }

    }

    @Override
    public boolean validate(BlogStoryItem basicModel) {
        // map checks for images again, so a direct call to map(BlogStoryItem) also returns null
        // for a story without images.
        return !(basicModel.getImages() == null || basicModel.getImages().size() <= 0);
    }

    @Override
    public BlogStoryItem reverseMap(BlogStoryTransform blogStoryTransform) throws
            UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }
}
