/*
 * Holds a list of navigation item transforms as a nav tree, which callers set and read as a whole
 * through its accessor pair; this class adds no Parcel handling of its own.
 */
package com.prisarel.appui.basetemplate.votransform;

import com.prisarel.appui.navigationdrawer.transform.NavItemTransform;

import java.util.List;

public class NavTransform extends BaseMasterItemTransform {


    List<NavItemTransform> navTree;

    public NavTransform(String id, String lang, String type) {
        super(id, lang, type);
    }

    public List<NavItemTransform> getNavTree() {
        return navTree;
    }

    public void setNavTree(List<NavItemTransform> navTree) {
        this.navTree = navTree;
    }
}
