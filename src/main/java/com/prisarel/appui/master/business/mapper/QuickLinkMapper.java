/*
 * Turns link entries of display text and URL into quick-link UI transforms, each with one "link"
 * redirection built from the entry's URL. JSON input is parsed with Gson into a TextWithUrlItem
 * and then sent through the item-based map. mapList lets the parent class build the list, then
 * flags the last link and, when there are at least two, the first link.
 */
package com.prisarel.appui.master.business.mapper;

import com.prisarel.appui.master.business.model.TextWithUrlItem;
import com.prisarel.appui.master.business.votransform.QuickLinkTransform;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class QuickLinkMapper extends AbstractBaseMasterMapper<TextWithUrlItem, QuickLinkTransform> {


    @Override
    public QuickLinkTransform map(JsonElement jsonElement) {
        return map(new Gson().fromJson(jsonElement, TextWithUrlItem.class));
    }

    @Override
    public QuickLinkTransform map(TextWithUrlItem item) {
        QuickLinkTransform transform = new QuickLinkTransform(null, "quick");
        transform.setTitle(item.getText());
        ArrayList<RedirectionType> redirectionTypes = new ArrayList<>();
        RedirectionType redirectionType = new RedirectionType(item.getUrl(), "link");
        redirectionType.setUrl(item.getUrl());
        redirectionTypes.add(redirectionType);
        transform.setRedirectionType(redirectionTypes);
        return transform;
    }

    @Override
    public List<QuickLinkTransform> mapList(JsonElement jsonElement, String s, int placeHolderId) {
        List<QuickLinkTransform> quickLinkTransforms = super.mapList(jsonElement, s, placeHolderId);
        if (!quickLinkTransforms.isEmpty()) {
            // The last element is flagged even when it is the only one, so a single link counts as
            // last but not as first.
            quickLinkTransforms.get(quickLinkTransforms.size() - 1).setLastLink(true);
        }

        //the first link is only marked when there is more than one link.
        if(quickLinkTransforms.size() > 1){
            quickLinkTransforms.get(0).setFirstOfLinks(true);
        }
        return quickLinkTransforms;
    }

    /**
     * Left empty, so the prefix and placeholder arguments have no effect on quick links.
     */
    @Override
    public void updatePrefixAndPlaceholder(QuickLinkTransform items, String s, int placeHolderId) {

    }
}
