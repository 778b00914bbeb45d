/*
 * Maps a paragraph block's JSON into a ParaTextTransform with width, HTML, colour and alignment.
 * Both map overloads go through validate, so an item whose HTML is null or empty maps to null
 * instead of a transform.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.model.ParaTextItem;
import com.prisarel.appui.basetemplate.votransform.ParaTextTransform;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class ParaTitleTextMapper extends AbstractBaseMasterMapper<ParaTextItem, ParaTextTransform> {

    public ParaTitleTextMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }


    @Override
    protected Class<ParaTextItem> getItemClass() {
        return ParaTextItem.class;
    }

    @Override
    public ParaTextTransform map(JsonElement jsonElement) {
        ParaTextItem item = new Gson().fromJson(jsonElement, ParaTextItem.class);
        return map(item);
    }

    @Override
    public boolean validate(ParaTextItem paraTextItem) {
        // The null test comes first, so checkEmpty only sees a non-null value.
        return !(paraTextItem.getHtml()==null || Utils.checkEmpty(paraTextItem.getHtml()));
    }

    @Override
    public ParaTextTransform map(ParaTextItem item) {
        if (!validate(item)) return null;
        // Identity, type and pcm data are empty strings.
        ParaTextTransform transform = new ParaTextTransform("","","");
        transform.setWidth(item.getWidth());
        transform.setHtml(item.getHtml());
        transform.setColor(item.getColor());
        transform.setAlign(item.getAlign());
        return transform;
    }
}
