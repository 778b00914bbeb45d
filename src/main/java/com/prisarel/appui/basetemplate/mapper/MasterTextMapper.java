/*
 * Wraps a TextWithColor into a ColoredText, copying the text and colour. An item that fails
 * validation still produces a ColoredText, with null text and colour, so callers always get an
 * object. Reverse mapping is not supported.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.model.TextWithColor;
import com.prisarel.appui.basetemplate.votransform.ColoredText;

public class MasterTextMapper extends AbstractBaseMasterMapper<TextWithColor, ColoredText> {
    public MasterTextMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    protected Class<TextWithColor> getItemClass() {
        return TextWithColor.class;
    }

    @Override
    public ColoredText map(TextWithColor item) {
        if (!validate(item)) {
            // An empty object is returned instead of null, so callers such as the nav tree title
            // can dereference the result without a null check.
            return new ColoredText(null, null);
        }
        return new ColoredText(item.getText(), item.getColor());
    }

    @Override
    public boolean validate(TextWithColor item) {
        return !Utils.checkEmpty(item);
    }

    @Override
    public TextWithColor reverseMap(ColoredText transform) {
        throw new UnsupportedOperationException();
    }
}
