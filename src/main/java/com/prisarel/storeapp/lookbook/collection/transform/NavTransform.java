/*
 * View model holding the top-level navigation items, each carrying its own children; the list is
 * null until setNavTree.
 */
package com.prisarel.storeapp.lookbook.collection.transform;

import java.util.List;

public class NavTransform {
    public List<NavItemTransform> getNavTree() {
        return navTree;
    }

    public void setNavTree(List<NavItemTransform> navTree) {
        this.navTree = navTree;
    }

    List<NavItemTransform> navTree;
}
