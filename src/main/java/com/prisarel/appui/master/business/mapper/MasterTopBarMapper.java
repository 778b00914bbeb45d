/*
 * Maps top-bar JSON into a TopBarVOTransform holding the first image and an optional official
 * store label with its colors. Without images the result is null and mapList drops it;
 * updatePrefixAndPlaceholder prefixes the image path and sets the placeholder color.
 */
package com.prisarel.appui.master.business.mapper;

import android.view.View;

import com.prisarel.appui.Utils;
import com.prisarel.appui.master.business.model.TopBarResponse;
import com.prisarel.appui.master.business.votransform.TopBarVOTransform;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class MasterTopBarMapper
    extends AbstractBaseMasterMapper<TopBarResponse, TopBarVOTransform> {

    @Override public TopBarVOTransform map(TopBarResponse from) {

        // Both the id and the view type are null.
        TopBarVOTransform vo = new TopBarVOTransform(null, null);
        if(from.getImages() != null && from.getImages().size() > 0) {
            MasterImageMapper imageMapper = new MasterImageMapper();
            vo.setImage(imageMapper.map(from.getImages().get(0)));
            vo.setOfficialStoreText(from.getOfficialOnlineStore().getOnlineStoreName());
            // The foreground and background colors are copied only when the store name is
            // non-empty; otherwise the label is hidden and its colors stay unset.
            if (vo.getOfficialStoreText() != null && !vo.getOfficialStoreText().isEmpty()) {
                vo.setOfficicalStoreVisibility(View.VISIBLE);
                vo.setOfficialStoreTextColor(from.getOfficialOnlineStore().getColors().getForegroundColor());
                vo.setOfficilaStoreBackground(from.getOfficialOnlineStore().getColors().getBackgroundColor());
            } else {
                vo.setOfficicalStoreVisibility(View.GONE);
            }
        } else {
            return null;
        }
        return vo;
    }

    @Override
    public TopBarVOTransform map(JsonElement from) {
        Gson gson = new Gson();
        TopBarResponse item = gson.fromJson(from, TopBarResponse.class);
        return map(item);
    }

    @Override
    public void updatePrefixAndPlaceholder(TopBarVOTransform vo, String imagePrefix, int positionOffset) {

        // Nothing changes when there is no image.
        if (vo.getImage()!= null) {
            vo.getImage().setPath(imagePrefix + vo.getImage().getPath());
            vo.getImage().setPlaceHolder(Utils.getColor(positionOffset));
        }

    }
}
