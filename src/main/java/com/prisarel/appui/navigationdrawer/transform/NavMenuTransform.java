package com.prisarel.appui.navigationdrawer.transform;

import com.daldelia.arvind.adapter.expandablelist.IGroup;

import java.util.List;

/**
 * One group of the drawer menu: its name, its entries and whether it is open.
 */
public class NavMenuTransform implements IGroup<NavItemTransform> {

    private String name;
    private List<NavItemTransform> children;
    private boolean expanded;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChildren(List<NavItemTransform> children) {
        this.children = children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * A menu without items in the JSON gets no child list.
     */
    @Override
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    @Override
    public int getChildCount() {
        return hasChildren() ? children.size() : 0;
    }

    @Override
    public List<NavItemTransform> getChildren() {
        return children;
    }
}
