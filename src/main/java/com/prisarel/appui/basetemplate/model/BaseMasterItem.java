/*
 * Base for layout models: a width given as a string out of 12 units, where 12 means full width,
 * plus an identity string.
 */
package com.prisarel.appui.basetemplate.model;

public class BaseMasterItem {
    public String width;

    public String getWidth() {
        return width;
    }

    /**
     * A null, empty or non-numeric width counts as full width, so null or "abc" gives 12 and "6"
     * gives 6.
     */
    public int getWidthAsInt() {
        if (width == null || width.length() == 0)
            return 12;
        try {
            return Integer.parseInt(width);
        } catch (NumberFormatException e) {
            return 12;
        }
    }

    public String identity;

    public String getIdentity() {
        return identity;
    }
}
