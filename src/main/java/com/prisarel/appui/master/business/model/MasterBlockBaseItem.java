/*
 * Fields shared by master content blocks: a colored title, a block type string, a list of style
 * items, an id and a visibility flag. MasterBlockItem and MasterNewArrival extend it with a
 * description.
 */
package com.prisarel.appui.master.business.model;

import com.prisarel.appui.product.plp.business.model.StyleItem;

import java.util.List;

public class MasterBlockBaseItem extends BaseMasterItem{
    TextWithColor title;
    String type;
    List<StyleItem> styleList;
    Boolean visible;
    String id;

    public TextWithColor getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<StyleItem> getStyleList() {
        return styleList;
    }

    public String getId() {
        return id;
    }
}
