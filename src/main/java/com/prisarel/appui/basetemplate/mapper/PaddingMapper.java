/*
 * Maps a padding block's JSON into a PaddingTransform that carries the width, an integer height
 * and the background colour. validate accepts every item, so map(PaddingItem) does not return null
 * through validation. Parsing uses a new default Gson instance.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.model.PaddingItem;
import com.prisarel.appui.basetemplate.votransform.PaddingTransform;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class PaddingMapper extends AbstractBaseMasterMapper<PaddingItem, PaddingTransform>{

    public PaddingMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    protected Class<PaddingItem> getItemClass() {
        return PaddingItem.class;
    }

    @Override
    public PaddingTransform map(JsonElement jsonElement) {
        PaddingItem item = new Gson().fromJson(jsonElement, PaddingItem.class);
        return map(item);
    }

    @Override
    public boolean validate(PaddingItem item) {
        return true;
    }

    @Override
    public PaddingTransform map(PaddingItem item) {
        if (!validate(item)) return null;
        // Identity, type and pcm data are left as empty strings.
        PaddingTransform transform = new PaddingTransform("", "", "");
        transform.setWidth(item.getWidth());
        // Height is converted to int by the item; width is passed on as stored.
        transform.setHeight(item.getHeightAsInt());
        transform.setBackgroundColor(item.getBackgroundColor());
        return transform;
    }
}
