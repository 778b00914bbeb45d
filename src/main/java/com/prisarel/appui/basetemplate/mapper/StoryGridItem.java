/*
 * Gson model of a story grid: a column/row setting read from the "som" or "tablet" key, a colored
 * title and subtitle, a type, and key/value children. Each child holds a BlogStoryItem that
 * StoryGridMapper turns into one grid cell.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.model.BaseMasterItem;
import com.prisarel.appui.basetemplate.model.TextWithColor;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoryGridItem extends BaseMasterItem {
    /**
     * StoryGridMapper parses only the column from this object and falls back to 2 columns when it
     * is missing or not a number.
     */
    @SerializedName(value ="som", alternate = {"tablet"})
    ColumnRow android;
    TextWithColor subtitle;
    TextWithColor title;
    String type;
    List<StoryWithKey> children;

    public String getType() {
        return type;
    }

    public class ColumnRow {
        String column;
        String row;
    }

    public class StoryWithKey {
        String key;
        BlogStoryItem value;
    }
}
