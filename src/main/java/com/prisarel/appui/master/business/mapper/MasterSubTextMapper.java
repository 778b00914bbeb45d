/*
 * Maps a TextWithColor, parsed from JSON or given directly, into a SubTitleColoredText. It never
 * returns null and has no image to adjust.
 */
package com.prisarel.appui.master.business.mapper;

import com.prisarel.appui.master.business.model.TextWithColor;
import com.prisarel.appui.master.business.votransform.SubTitleColoredText;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class MasterSubTextMapper extends AbstractBaseMasterMapper<TextWithColor, SubTitleColoredText> {

    /**
     * Null input gives an object with null text and color instead of null.
     */
    @Override
    public SubTitleColoredText map(TextWithColor from) {
        if (from != null) {
            return new SubTitleColoredText(from.getText(), from.getColor());
        }
        return new SubTitleColoredText(null, null);
    }

    /**
     * Left empty because this type has no image path or placeholder.
     */
    @Override
    public void updatePrefixAndPlaceholder(SubTitleColoredText vo, String imagePrefix, int positionOffset) {

    }

    @Override
    public SubTitleColoredText map(JsonElement from) {
        Gson gson = new Gson();
        TextWithColor item = gson.fromJson(from, TextWithColor.class);
        return map(item);
    }

    @Override public TextWithColor reverseMap(SubTitleColoredText to) {
        throw new UnsupportedOperationException();
    }
}
