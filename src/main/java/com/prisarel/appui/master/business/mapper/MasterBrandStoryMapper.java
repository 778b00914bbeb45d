/*
 * Maps brand story JSON into a BrandStoryTransform with title, description, an optional image and
 * an optional YouTube link. A video of type "youtubeURL" gets a play icon and a single redirection
 * carrying its URL. The item is never dropped, even without an image, and
 * updatePrefixAndPlaceholder prefixes the image path and sets a placeholder color when an image
 * exists.
 */
package com.prisarel.appui.master.business.mapper;

import android.view.View;

import com.prisarel.appui.Utils;
import com.prisarel.appui.master.business.model.MasterBrandStoryItem;
import com.prisarel.appui.master.business.votransform.BrandStoryTransform;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class MasterBrandStoryMapper extends AbstractBaseMasterMapper<MasterBrandStoryItem, BrandStoryTransform> {


    @Override public BrandStoryTransform map(MasterBrandStoryItem from) {
        // The id is null and the view type is "story_vid".
        BrandStoryTransform vo = new BrandStoryTransform(null, "story_vid");
        vo.setTitle(new MasterTextMapper().map(from.getTitle()));
        // Only a video whose type equals "youtubeURL", ignoring case, gets a link, a visible play
        // icon and a redirection; any other video hides the icon and leaves the redirection list
        // unset.
        if (from.getVideo() != null && from.getVideo().getType().equalsIgnoreCase("youtubeURL")) {
            vo.setYoutubeLink(from.getVideo().getUrl());
            vo.setPlayIconVisibility(View.VISIBLE);
            RedirectionType redirection = new RedirectionType();
            redirection.setType("youtubeURL");
            redirection.setUrl(vo.getYoutubeLink());
            ArrayList<RedirectionType> redirections = new ArrayList<>(1);
            redirections.add(redirection);
            vo.setRedirectionType(redirections);
        } else {
            vo.setPlayIconVisibility(View.GONE);
        }
        vo.setDescription(from.getDescription());
        // Without a story image the play icon is hidden even when a YouTube link was set above,
        // because this step runs after the video step.
        if (from.getStoryImages() != null && from.getStoryImages().size() > 0) {
            MasterImageMapper imageMapper = new MasterImageMapper();
            vo.setImage(imageMapper.map(from.getStoryImages().get(0)));
        } else {
            vo.setPlayIconVisibility(View.GONE);
            // don't return null here, as this image is optional
        }
        return vo;
    }

    @Override
    public BrandStoryTransform map(JsonElement from) {
        Gson gson = new Gson();
        MasterBrandStoryItem item = gson.fromJson(from, MasterBrandStoryItem.class);
        return map(item);

    }


    @Override
    public void updatePrefixAndPlaceholder(BrandStoryTransform vo, String imagePrefix, int positionOffset) {
        // vo is checked for null here, though map never returns null.
        if (vo != null && vo.getImage() != null) {
            vo.getImage().setPath(imagePrefix + vo.getImage().getPath());
            vo.getImage().setPlaceHolder(Utils.getColor(positionOffset));
        }
    }
}
