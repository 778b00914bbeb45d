package com.prisarel.appui.navigationdrawer.business.model;

import java.util.List;

/**
 * Represents a single menu in the navigation drawer. Its items can
 * not be nested further.
 *
 */

public class Menu {

    /**
     * Holds the list passed in, not a copy.
     */
    private final List<MenuItem> items;
    private final String isCustomer;
    private final String name;

    public Menu(List<MenuItem> items, String isCustomer, String name) {
        this.items = items;
        this.isCustomer = isCustomer;
        this.name = name;
    }

    public String getIsCustomer() {
        return isCustomer;
    }

    public String getName() {
        return name;
    }

    public List<MenuItem> getItems() {
        return items;
    }

    /**
     * False for both a null and an empty list.
     */
    public boolean hasChildren() {
        return items != null && !items.isEmpty();
    }
}
