/*
 * Immutable value for a single drawer entry: its display name, target module, id, and three flags
 * set once in the constructor. Every getter returns its field unchanged. Nothing is validated or
 * defaulted, so any of the strings may be null if the source data omits them.
 */
package com.prisarel.appui.navigationdrawer.business.model;

/**
 * Represents an item in the menu.
 *
 */
public class MenuItem {

    private final boolean isHome;
    private final String name;
    private final boolean isMainAction;
    private final String module;
    private final boolean isSelectable;
    private final String id;

    /**
     * The booleans and strings alternate positionally, so callers must keep the order isHome,
     * name, isMainAction, module, isSelectable, id.
     */
    public MenuItem(boolean isHome, String name, boolean isMainAction,
                    String module, boolean isSelectable, String id) {
        this.isHome = isHome;
        this.name = name;
        this.isMainAction = isMainAction;
        this.module = module;
        this.isSelectable = isSelectable;
        this.id = id;
    }

    public boolean isHome() {
        return isHome;
    }

    public String getName() {
        return name;
    }

    public boolean isMainAction() {
        return isMainAction;
    }

    public String getModule() {
        return module;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public String getId() {
        return id;
    }
}
