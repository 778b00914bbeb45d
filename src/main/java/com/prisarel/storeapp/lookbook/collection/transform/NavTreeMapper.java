/*
 * Builds the view-model tree from the flat id map. map walks the root ids, and getNavItemTransform
 * resolves each item's child ids against the same map recursively, copying image, title and url.
 * Only the forward direction is supported.
 */
package com.prisarel.storeapp.lookbook.collection.transform;

import com.prisarel.appui.Utils;
import com.prisarel.appui.master.business.model.NavTreeParentItem;
import com.prisarel.storeapp.lookbook.collection.business.NavTreeData;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.HashMap;

public class NavTreeMapper extends Mapper<NavTreeData, NavTransform> {
    @Override
    public NavTransform map(NavTreeData navTreeData) {
        NavTransform navTransform = new NavTransform();
        navTransform.setNavTree(new ArrayList<NavItemTransform>());
        // The root keys and the map must not be null; a root id with no entry in the map is
        // skipped.
        for(String rootId : navTreeData.getRootKeys()){
            NavTreeParentItem navItem = navTreeData.getNavtree().get(rootId);
            if(navItem != null) {
                navTransform.getNavTree().add(getNavItemTransform(navItem, navTreeData.getNavtree()));
            }
        }
        return navTransform;
    }

    private NavItemTransform getNavItemTransform(NavTreeParentItem navItem, HashMap<String, NavTreeParentItem> navTree ) {
        NavItemTransform item = new NavItemTransform();
        item.setImageUrl(navItem.getImageUrl());
        // Color index 0 is the default; for a child, the caller overwrites it with the child's
        // position.
        item.setPlaceHolder(Utils.getColor(0));
        item.setLabel(navItem.getTitle());
        item.setRedirectionUrl(navItem.getUrl());
        if(navItem.getChildren() != null && !navItem.getChildren().isEmpty()) {
            item.setChildren(new ArrayList<NavItemTransform>());
            // count advances only for children found in the map, so children [a, missing, b] get
            // colors 0 and 1.
            int count = 0;
            for(String id : navItem.getChildren()){
                if(navTree.get(id) != null) {
                    // The recursion keeps no visited set, so the child ids must form a tree
                    // without cycles.
                    NavItemTransform child = getNavItemTransform(navTree.get(id), navTree);
                    child.setPlaceHolder(Utils.getColor(count));
                    item.getChildren().add(child);
                    count++;
                }
            }
        }
        return item;
    }

    @Override
    public NavTreeData reverseMap(NavTransform navTreeData) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }
}
