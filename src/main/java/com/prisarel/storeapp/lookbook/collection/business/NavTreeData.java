/*
 * Holds a flat map from item id to tree item, plus the ids of the top-level items; children refer
 * to other entries of the same map by id.
 */
package com.prisarel.storeapp.lookbook.collection.business;

import com.prisarel.appui.master.business.model.NavTreeParentItem;

import java.util.HashMap;
import java.util.List;

public class NavTreeData {
    HashMap<String, NavTreeParentItem> navtree;
    List<String> rootKeys;

    public HashMap<String, NavTreeParentItem> getNavtree() {
        return navtree;
    }

    public List<String> getRootKeys() {
        return rootKeys;
    }

}
