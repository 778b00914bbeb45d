/*
 * Holds a grid row of story tiles. The constructor passes the story fields to the base, the column
 * count and tile list come from setters, and getViewType marks the item as a story grid.
 */
package com.prisarel.appui.basetemplate.votransform;

import java.util.List;

/**
 * A grid of story tiles laid out in the given number of columns.
 */
public class StoryGridTransform extends BaseMasterItemTransform {

    /**
     * 0 until setColumn is called.
     */
    int column;
    /**
     * setStoryTransforms stores the given list itself, so later changes to it show here. The field
     * is null until it is set.
     */
    List<BaseMasterItemTransform> storyTransforms;

    public StoryGridTransform(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public List<BaseMasterItemTransform> getStoryTransforms() {
        return storyTransforms;
    }

    public void setStoryTransforms(List<BaseMasterItemTransform> storyTransforms) {
        this.storyTransforms = storyTransforms;
    }

    @Override
    public int getViewType() {
        return BASE_STORY_GRID_VIEW;
    }
}
