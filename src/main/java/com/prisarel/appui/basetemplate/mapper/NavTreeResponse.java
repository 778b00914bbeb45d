/*
 * Gson model for a navigation tree block: a coloured title, a list of root key strings and a map
 * from string key to NavTreeParentItem.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.model.BaseMasterItem;
import com.prisarel.appui.basetemplate.votransform.ColoredText;

import java.util.HashMap;
import java.util.List;

public class NavTreeResponse extends BaseMasterItem {

    ColoredText title;
    List<String> rootKeys;
    HashMap<String, NavTreeParentItem> navTree;

    public ColoredText getTitle() {
        return title;
    }

    public List<String> getRootKeys() {
        return rootKeys;
    }

    public HashMap<String, NavTreeParentItem> getNavTree() {
        return navTree;
    }
}
