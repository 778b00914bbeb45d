/*
 * Model of a quick section. It carries the same layout fields as SectionItem and adds a list of
 * TextWithUrlItem links. QuickSectionMapper validates it on width and this list rather than on
 * children.
 */
package com.prisarel.appui.basetemplate.model;

import com.prisarel.appui.master.business.model.MasterResponseItem;

import java.util.List;

public class QuickSectionItem extends BaseMasterItem {
    String backgroundColor;
    String type;
    boolean ltr;
    boolean fullWidth;
    List<MasterResponseItem> children;
    /**
     * The links that QuickSectionMapper.validate requires to pass Utils.isValid.
     */
    List<TextWithUrlItem> list;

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

    public List<TextWithUrlItem> getList() {
        return list;
    }
}
