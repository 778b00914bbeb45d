/*
 * Result of NavMenuTransformer: the menu groups, the index of the expanded group (0 when never
 * set) and the selected child item, held without any checks.
 */
package com.prisarel.appui.navigationdrawer.transform;

import java.util.List;

public class NavigationTransform {

    private List<NavMenuTransform> items;

    private int selectedGroup;

    private NavItemTransform selectedChild;

    public List<NavMenuTransform> getItems() {
        return items;
    }

    public void setItems(List<NavMenuTransform> items) {
        this.items = items;
    }

    public int getSelectedGroup() {
        return selectedGroup;
    }

    public void setSelectedGroup(int selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    public NavItemTransform getSelectedChild() {
        return selectedChild;
    }

    public void setSelectedChild(NavItemTransform selectedChild) {
        this.selectedChild = selectedChild;
    }
}
