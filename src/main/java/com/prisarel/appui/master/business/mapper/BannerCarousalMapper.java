/*
 * Maps banner carousel JSON into a CarousalTransform with an image, title, subtitle and
 * redirections, and adds the image prefix and an offset-based placeholder color. An item without
 * images maps to null, so mapList drops it.
 */
package com.prisarel.appui.master.business.mapper;

import com.prisarel.appui.Utils;
import com.prisarel.appui.master.business.model.BannerCarousalItem;
import com.prisarel.appui.master.business.votransform.CarousalTransform;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class BannerCarousalMapper
    extends AbstractBaseMasterMapper<BannerCarousalItem, CarousalTransform> {

    @Override public CarousalTransform map(JsonElement from) {
        Gson gson = new Gson();
        BannerCarousalItem item = gson.fromJson(from, BannerCarousalItem.class);
        return map(item);
    }

    /**
     * Both steps are skipped when the image is absent; the color index comes from the running
     * offset that mapList supplies.
     */
    @Override
    public void updatePrefixAndPlaceholder(CarousalTransform vo, String imagePrefix, int positionOffset) {
        if (vo.getImage() != null) {
            vo.getImage().setPath(imagePrefix + vo.getImage().getPath());
            vo.getImage().setPlaceHolder(Utils.getColor(positionOffset));
        }
    }

    @Override
    public CarousalTransform map(BannerCarousalItem from) {
        // The id string is built from the inherited index field, and the view type is fixed as
        // "banner".
        CarousalTransform vo = new CarousalTransform(index + "" , "banner");
        // The first image is the only one used; with no images the method returns null instead of
        // a partial banner.
        if (from.getImages() != null && from.getImages().size() > 0) {
            MasterImageMapper imageMapper = new MasterImageMapper();
            vo.setImage(imageMapper.map(from.getImages().get(0)));
            MasterTextMapper textMapper = new MasterTextMapper();
            vo.setTitle(textMapper.map(from.getTitle()));
            vo.setSubtitle(textMapper.map(from.getSubtitle()));
            ArrayList<RedirectionType> redirectionTypes = new ArrayList<>();
            // The redirection list stays empty when the story type is missing or
            // MasterRedirectionMapper rejects it as unsupported, but it is still set on the
            // result.
            if (from.getStoryType() != null) {
                RedirectionType redirectionType = new MasterRedirectionMapper().map(from.getStoryType());
                if (redirectionType != null) {
                    redirectionTypes.add(redirectionType);
                }
            }
            vo.setRedirectionType(redirectionTypes);
        } else {
            return null;
        }
        return vo;
    }
}
