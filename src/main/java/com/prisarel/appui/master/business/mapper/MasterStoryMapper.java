/*
 * Shared logic for story mappers whose subclasses differ only in the type string returned by
 * getStoryType. map converts a story item with at least one image into a StoryTransform with
 * image, background color, CTA, redirections and texts. It then derives the visibility of each
 * text, spacer and container from which texts are present. Items without images map to null, so
 * mapList drops them; updatePrefixAndPlaceholder prefixes the image path and sets the placeholder
 * color.
 */
package com.prisarel.appui.master.business.mapper;

import android.view.View;

import com.prisarel.appui.Utils;
import com.prisarel.appui.master.business.model.MasterStoryItem;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.prisarel.appui.master.business.votransform.StoryTransform;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public abstract class MasterStoryMapper
    extends AbstractBaseMasterMapper<MasterStoryItem, StoryTransform> {


    @Override
    public StoryTransform map(MasterStoryItem from) {
        // The id is null, and the view type comes from the subclass.
        StoryTransform vo = new StoryTransform(null, getStoryType());
        vo.setBackgroundColor(from.getBackgroundColor());
        vo.setCta(from.getCallToAction());
        // Only the first image is used; without images the whole story is dropped.
        if (from.getImages() != null && from.getImages().size() > 0) {
            MasterImageMapper imageMapper = new MasterImageMapper();
            vo.setImage(imageMapper.map(from.getImages().get(0)));
            ArrayList<RedirectionType> redirectionTypes = new ArrayList<>();
            // A missing or unsupported story type leaves the redirection list empty but still set.
            if (from.getStoryType() != null) {
                RedirectionType redirectionType = new MasterRedirectionMapper().map(from.getStoryType());
                if (redirectionType != null) {
                    redirectionTypes.add(redirectionType);
                }
            }
            vo.setRedirectionType(redirectionTypes);
            // The video button is set to GONE before adjustPaddings runs, so it never makes the
            // description container visible here.
            vo.setVideoButtonVisibility(View.GONE);
            setTextAndVisibility(vo, from);
        } else {
            return null;
        }

        return vo;
    }

    /**
     * Becomes the view type passed to StoryTransform.
     */
    public abstract String getStoryType();

    private void setTextAndVisibility(StoryTransform vo, MasterStoryItem from) {
        MasterTextMapper textMapper = new MasterTextMapper();
        vo.setTitle(textMapper.map(from.getTitle()));
        vo.setSubtitle(textMapper.map(from.getSubtitle()));
        // MasterTextMapper returns an empty ColoredText for missing input, so getTitle and
        // getSubtitle return objects here. A text is hidden when Utils.checkEmpty reports it
        // empty.
        vo.setTilteVisibility(Utils.checkEmpty(vo.getTitle().getText()) ? View.GONE : View.VISIBLE);
        vo.setSubTitleVisibility(Utils.checkEmpty(vo.getSubtitle().getText()) ? View.GONE : View.VISIBLE);
        vo.setCta(from.getCallToAction());
        // When the title has a color, the CTA reuses it.
        if (vo.getTitle() != null && vo.getTitle().getColor() != null) {
            vo.setCtaColor(vo.getTitle().getColor());
        }
        vo.setCtaVisibility(Utils.checkEmpty(vo.getCta()) ? View.GONE : View.VISIBLE);
        vo.setCta2Visibility(View.GONE);
        adjustPaddings(vo);
    }

    /**
     * The description container shows if any of title, subtitle, CTA or video button is visible.
     * Only one top spacer applies: none when the title is visible, otherwise the subtitle spacer
     * if the subtitle shows, otherwise the CTA spacer if the CTA shows. Example: hidden title,
     * subtitle "Sale", empty CTA gives a visible container, a visible subtitle spacer, a hidden
     * CTA spacer and a hidden bottom space.
     */
    private void adjustPaddings(StoryTransform vo) {

        if (vo.getTilteVisibility() == View.VISIBLE || vo.getSubTitleVisibility() == View.VISIBLE
            || vo.getCtaVisibility() == View.VISIBLE || vo.getVideoButtonVisibility() == View.VISIBLE) {
            vo.setDescriptionContainerVisibility(View.VISIBLE);
        } else {
            vo.setDescriptionContainerVisibility(View.GONE);
        }
        if (vo.getTilteVisibility() == View.VISIBLE) {
            vo.setCtaTopSpaceVisibility(View.GONE);
            vo.setSubtitleTopSpaceVisibility(View.GONE);
        } else if(vo.getSubTitleVisibility() == View.VISIBLE) {
            vo.setSubtitleTopSpaceVisibility(View.VISIBLE);
            vo.setCtaTopSpaceVisibility(View.GONE);
        } else if(vo.getCtaVisibility() == View.VISIBLE){
            vo.setSubtitleTopSpaceVisibility(View.GONE);
            vo.setCtaTopSpaceVisibility(View.VISIBLE);
        } else {
            vo.setCtaTopSpaceVisibility(View.GONE);
            vo.setSubtitleTopSpaceVisibility(View.GONE);
        }

        // The container is hidden only when all four elements are hidden, so the bottom space
        // shows only for a story with no visible text, CTA or video button.
        if (vo.getDescriptionContainerVisibility() == View.GONE && vo.getTilteVisibility() == View.GONE
            && vo.getCtaVisibility() == View.GONE) {
            vo.setBottomSpaceVisibility(View.VISIBLE);
        } else {
            vo.setBottomSpaceVisibility(View.GONE);
        }
    }

    public StoryTransform map(JsonElement from) {
        Gson gson = new Gson();
        MasterStoryItem item = gson.fromJson(from, MasterStoryItem.class);
        return map(item);
    }

    /**
     * Nothing changes when there is no image; the color index is the running offset from mapList.
     */
    public void updatePrefixAndPlaceholder(StoryTransform vo, String imagePrefix, int positionOffset) {

        if (vo.getImage() != null) {
            vo.getImage().setPath(imagePrefix + vo.getImage().getPath());
            vo.getImage().setPlaceHolder(Utils.getColor(positionOffset));
        }


    }

    @Override public MasterStoryItem reverseMap(StoryTransform to) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

}
