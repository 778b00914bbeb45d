/*
 * Maps a TextWithColor, parsed from JSON or given directly, into a ColoredText. It never returns
 * null, which the story and banner mappers rely on when they read the mapped title.
 */
package com.prisarel.appui.master.business.mapper;

import com.prisarel.appui.master.business.model.TextWithColor;
import com.prisarel.appui.master.business.votransform.ColoredText;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class MasterTextMapper
    extends AbstractBaseMasterMapper<TextWithColor, ColoredText> {

    /**
     * Null input gives a ColoredText with null text and color.
     */
    @Override
    public ColoredText map(TextWithColor from) {
        if (from != null) {
            return new ColoredText(from.getText(), from.getColor());
        }
        return new ColoredText(null, null);
    }

    /**
     * Left empty because plain text has no image path or placeholder.
     */
    @Override
    public void updatePrefixAndPlaceholder(ColoredText vo, String imagePrefix, int positionOffset) {

    }

    @Override
    public ColoredText map(JsonElement from) {
        Gson gson = new Gson();
        TextWithColor item = gson.fromJson(from, TextWithColor.class);
        return map(item);
    }

    @Override public TextWithColor reverseMap(ColoredText to) {
        throw new UnsupportedOperationException();
    }
}
