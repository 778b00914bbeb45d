/*
 * Converts generic text band JSON into a GenericTextTransform. Gson parses the element into a
 * GenericTextItem, and validate requires its text to be non-null and non-empty. map then copies
 * width, text and both colours, and returns null for an item that fails validation.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.model.GenericTextItem;
import com.prisarel.appui.basetemplate.votransform.GenericTextTransform;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class GenericTextMapper extends AbstractBaseMasterMapper<GenericTextItem, GenericTextTransform> {

    public GenericTextMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    protected Class<GenericTextItem> getItemClass() {
        return GenericTextItem.class;
    }

    @Override
    public GenericTextTransform map(JsonElement json) {
        return map(new Gson().fromJson(json, GenericTextItem.class));
    }

    @Override
    public boolean validate(GenericTextItem item) {
        // The null test runs first, so Utils.checkEmpty only ever sees a present string.
        return item.getText() != null && !Utils.checkEmpty(item.getText());
    }

    @Override
    public GenericTextTransform map(GenericTextItem item) {
        // An invalid item gives null rather than an empty transform, so callers must handle a
        // missing result.
        if (!validate(item)) return null;
        GenericTextTransform transform = new GenericTextTransform("", "", "");
        transform.setWidth(item.getWidth());
        transform.setText(item.getText());
        transform.setForegroundColor(item.getForegroundColor());
        transform.setBackgroundColor(item.getBackgroundColor());
        return transform;
    }
}
