/*
 * Navigation tree payload: a title, nodes stored flat in a map by string key, and a list of root
 * key strings.
 */
package com.prisarel.appui.master.business.model;

import java.util.HashMap;
import java.util.List;

public class NavTreeResponse extends BaseMasterItem {
    String title;
    HashMap<String, NavTreeParentItem> navTree;
    List<String> rootKeys;

    public String getTitle() {
        return title;
    }

    public List<String> getRootKeys() {
        return rootKeys;
    }

    public HashMap<String, NavTreeParentItem> getNavTree() {
        return navTree;
    }
}
