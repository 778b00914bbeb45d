/*
 * Model of a layout section: background color, type, direction flag, full-width flag and
 * MasterResponseItem children. SectionMapper requires a width and children, and reads the first
 * child's width to decide nesting.
 */
package com.prisarel.appui.basetemplate.model;

import com.prisarel.appui.master.business.model.MasterResponseItem;

import java.util.List;

public class SectionItem extends BaseMasterItem {
    String backgroundColor;
    String type;
    boolean ltr;
    boolean fullWidth;
    List<MasterResponseItem> children;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getType() {
        return type;
    }

    public boolean isLtr() {
        return ltr;
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    public List<MasterResponseItem> getChildren() {
        return children;
    }

}
