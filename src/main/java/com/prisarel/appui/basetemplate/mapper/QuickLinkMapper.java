/*
 * Maps quick-link entries, each a text with a url, into BaseQuickLinkTransform items that carry
 * styled text, a width and one "link" redirection. mapList takes the "list" member of the block,
 * hands it to the base mapList, then flags the first and last transforms.
 * MasterTransformMapper.setIndex reads the last-of-links flag to give a whole run of links one
 * story index.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.model.TextWithColor;
import com.prisarel.appui.basetemplate.model.TextWithUrlItem;
import com.prisarel.appui.basetemplate.votransform.BaseQuickLinkTransform;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class QuickLinkMapper extends AbstractBaseMasterMapper<TextWithUrlItem, BaseQuickLinkTransform> {

    public QuickLinkMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    protected Class<TextWithUrlItem> getItemClass() {
        return TextWithUrlItem.class;
    }

    @Override
    public BaseQuickLinkTransform map(JsonElement jsonElement) {
        TextWithUrlItem textWithUrlItem = new Gson().fromJson(jsonElement, TextWithUrlItem.class);
        return map(textWithUrlItem);
    }

    @Override
    public boolean validate(TextWithUrlItem textWithUrlItem) {
        // Both text and url must be non-empty; if either is missing, map returns null.
        return  !(Utils.checkEmpty(textWithUrlItem.getText()) || Utils.checkEmpty(textWithUrlItem.getUrl()));
    }

    @Override
    public BaseQuickLinkTransform map(TextWithUrlItem textWithUrlItem) {
        if (!validate(textWithUrlItem)) return null;
        // View type "ql", with identity taken from the item.
        BaseQuickLinkTransform quickLinkTransform = new BaseQuickLinkTransform(null, "ql", textWithUrlItem.getIdentity());
        quickLinkTransform.setColoredText(new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex).map(new TextWithColor(textWithUrlItem.getText(), textWithUrlItem.getColor())));
        ArrayList<RedirectionType> redirectionTypes = new ArrayList<>();
        RedirectionType redirection = new RedirectionType(textWithUrlItem.getUrl());
        redirection.setType("link");
        redirectionTypes.add(redirection);
        quickLinkTransform.setRedirectionType(redirectionTypes);
        quickLinkTransform.setWidth(textWithUrlItem.getWidth());
        return quickLinkTransform;
    }

    @Override
    public List<BaseQuickLinkTransform> mapList(JsonElement jsonElement) {
        // Expects a JSON object with a "list" member. A single link is flagged both first and
        // last. Example: with three links, the first is flagged first, the third last, and the
        // middle one neither.
        List<BaseQuickLinkTransform> quickLinkTransforms = super.mapList(jsonElement.getAsJsonObject().get("list"));
        if (quickLinkTransforms.size() > 0) {
            quickLinkTransforms.get(0).setFirstOfLinks(true);
            quickLinkTransforms.get(quickLinkTransforms.size() - 1).setLastOfLinks(true);
        }
        return quickLinkTransforms;
    }

}
