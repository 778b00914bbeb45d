package com.prisarel.appui.master.business.mapper;

import android.view.View;

import com.prisarel.appui.Utils;
import com.prisarel.appui.master.business.model.CmsImage;
import com.prisarel.appui.master.business.model.MasterVideoStoryItem;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.prisarel.appui.master.business.votransform.StoryTransform;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

/**
 * This class is responsible for mapping master video story into UI transform.
 *
 * @see AbstractBaseMasterMapper
 */
public abstract class MasterVideoStoryMapper extends AbstractBaseMasterMapper<MasterVideoStoryItem, StoryTransform> {


    /**
     * Maps a video story, or returns null when it has no story image, so callers must handle a
     * null result. Title, subtitle and CTA are hidden when their text is empty.
     */
    @Override
    public StoryTransform map(MasterVideoStoryItem item) {
        // The type comes from the subclass through getStoryType(), for example "youtube".
        // adjustPaddings compares it with "hero".
        StoryTransform transform = new StoryTransform(null, getStoryType());
        //set the background color
        transform.setBackgroundColor(item.getBackgroundColor());

        //set the cta values
        transform.setCta(item.getCallToAction());

        CmsImage cmsImage = null;

        //set the story images
        if (item.getStoryImages() != null && item.getStoryImages().size() > 0) {
            // Only the first image is used and any further images are ignored.
            cmsImage = item.getStoryImages().get(0);
        } else {
            // A story with a null or empty image list produces no transform at all.
            return null;
        }

        transform.setImage(new MasterImageMapper().map(cmsImage));

        ArrayList<RedirectionType> redirectionTypes = new ArrayList<>();
        if(item.getStoryType() != null){
            // The list stays empty when storyType is absent or maps to null.
            RedirectionType redirectionType = new MasterRedirectionMapper().map(item.getStoryType());
            if(redirectionType != null){
                redirectionTypes.add(redirectionType);
            }

        }

        transform.setRedirectionType(redirectionTypes);

        // This is set before setTextAndVisibility because its padding pass reads the video button
        // state. The YouTube branch below sets the same value again after that pass.
        transform.setVideoButtonVisibility(item.getVideo() != null && item.getVideo().getType().equalsIgnoreCase("youtubeURL") ? View.VISIBLE : View.GONE);

        //transform title and subtitle.
        setTextAndVisibility(transform, item);

        //youtube has a separate button from the actual background.
        if (item.getVideo() != null && item.getVideo().getType().equalsIgnoreCase("youtubeURL")) {
            // The type match ignores case, so "YOUTUBEURL" also takes this branch.
            transform.setYoutubeLink(item.getVideo().getUrl());
            transform.setVideoButtonVisibility(View.VISIBLE);
            RedirectionType youtubeRedirection = new RedirectionType();
            youtubeRedirection.setType("youtubeURL");
            youtubeRedirection.setUrl(transform.getYoutubeLink());
            ArrayList<RedirectionType> youtubeRedirectionList = new ArrayList<RedirectionType>(1);
            youtubeRedirectionList.add(youtubeRedirection);
            // This replaces the list built above, so a YouTube story redirects only to its video
            // link.
            transform.setRedirectionType(youtubeRedirectionList);
        } else {
            transform.setVideoButtonVisibility(View.GONE);
        }
        return transform;
    }

    /**
     * Sets text, and visibility
     *
     * @param transform instance of {@link StoryTransform}
     * @param item      instance of {@link MasterVideoStoryItem}
     */
    private void setTextAndVisibility(StoryTransform transform, MasterVideoStoryItem item) {
        MasterTextMapper textMapper = new MasterTextMapper();


        //TODO: check for null safety.
        //set the title and subtitle.
        transform.setTitle(textMapper.map(item.getTitle()));
        transform.setSubtitle(textMapper.map(item.getSubtitle()));

        transform.setTilteVisibility(Utils.checkEmpty(transform.getTitle().getText()) ? View.GONE : View.VISIBLE);
        transform.setSubTitleVisibility(Utils.checkEmpty(transform.getSubtitle().getText()) ? View.GONE : View.VISIBLE);

        transform.setCta(item.getCallToAction());

        //setting the cta text color as the same as the title text color.
        if(transform.getTitle() != null && transform.getTitle().getColor() != null){
            // The CTA color is overridden only when the title has a color. Otherwise
            // StoryTransform keeps its own value.
            transform.setCtaColor(transform.getTitle().getColor());
        }

        transform.setCtaVisibility(Utils.checkEmpty(transform.getCta()) ? View.GONE : View.VISIBLE);
        // Video stories never show a second CTA.
        transform.setCta2Visibility(View.GONE);


        //now set the paddings.
        adjustPaddings(transform);
    }


    /*
an additional space required the bottom is when all the description views are hidden.
 */
    private void adjustPaddings(StoryTransform transform) {


        // The container is shown when at least one of title, subtitle, CTA or video button is
        // visible.
        if(transform.getTilteVisibility() == View.VISIBLE || transform.getSubTitleVisibility() == View.VISIBLE || transform.getCtaVisibility() == View.VISIBLE || transform.getVideoButtonVisibility() == View.VISIBLE){
            transform.setDescriptionContainerVisibility(View.VISIBLE);
        }else{
            transform.setDescriptionContainerVisibility(View.GONE);
        }

        //now setting the top space, this is set irrespective of the type of story.
        if(transform.getTilteVisibility() == View.VISIBLE){
            // Only the first visible element gets a top space, and the title never does. With the
            // title hidden and the subtitle visible, only the subtitle space shows.
            transform.setCtaTopSpaceVisibility(View.GONE);
            transform.setSubtitleTopSpaceVisibility(View.GONE);
        }else if(transform.getSubTitleVisibility() == View.VISIBLE){
            transform.setSubtitleTopSpaceVisibility(View.VISIBLE);
            transform.setCtaTopSpaceVisibility(View.GONE);
        }else if(transform.getCtaVisibility() == View.VISIBLE){
            transform.setSubtitleTopSpaceVisibility(View.GONE);
            transform.setCtaTopSpaceVisibility(View.VISIBLE);
        }else{
            transform.setCtaTopSpaceVisibility(View.GONE);
            transform.setSubtitleTopSpaceVisibility(View.GONE);
        }

        //now setting the bottom space
        if (transform.getDescriptionContainerVisibility() == View.GONE && transform.getTilteVisibility() == View.GONE && transform.getCtaVisibility() == View.GONE) {
            // A GONE container already implies that title and CTA are GONE, so in effect this
            // depends on the container alone.
            transform.setBottomSpaceVisibility(View.VISIBLE);
        } else {
            transform.setBottomSpaceVisibility(View.GONE);
        }

        //the top space is only shown for hero stories
        if(transform.getStoryType().equals("hero")){
            // With VideoStoryMapper's "youtube" type this is always GONE.
            transform.setTopSpaceVisibility(View.VISIBLE);
        }else{
            transform.setTopSpaceVisibility(View.GONE);
        }

    }

    @Override
    public StoryTransform map(JsonElement jsonElement) {
        // A fresh Gson parses the element. A null result from map() for imageless stories passes
        // through unchanged.
        return map(new Gson().fromJson(jsonElement, MasterVideoStoryItem.class));
    }

    @Override
    public void updatePrefixAndPlaceholder(StoryTransform items, String prefix, int placeHolderId) {
        if (items.getImage() != null) {
            // The prefix is prepended on every call: prefix "p/" and path "a.jpg" give "p/a.jpg",
            // and a second call gives "p/p/a.jpg".
            items.getImage().setPath(prefix + items.getImage().getPath());
            items.getImage().setPlaceHolder(Utils.getColor(placeHolderId));
        }
    }

    @Override
    public MasterVideoStoryItem reverseMap(StoryTransform storyTransform) throws UnsupportedOperationException {
        // Reverse mapping is not supported and always throws.
        throw new UnsupportedOperationException();
    }

    /**
     * Subclasses supply the StoryTransform type, which also decides the top space in
     * adjustPaddings.
     */
    public abstract String getStoryType();
}
