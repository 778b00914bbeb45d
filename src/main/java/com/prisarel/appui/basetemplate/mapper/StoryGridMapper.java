/*
 * Turns a story grid item into a StoryGridTransform that holds one blog story transform per child,
 * laid out in a fixed number of columns. Before mapping each child, it overwrites the child's
 * width with 12 divided by the column count. BlogStoryMapper then maps the child using a span
 * factor reduced by a padding-based correction. Cells in the first row get no top inset; later
 * rows get half the small base spacing.
 */
package com.prisarel.appui.basetemplate.mapper;

import android.graphics.Rect;

import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.basetemplate.votransform.StoryGridTransform;
import com.prisarel.appui.master.business.model.MasterResponseItem;
import com.daldelia.arvind.CoreLib;

import java.util.ArrayList;
import java.util.List;

public class StoryGridMapper extends AbstractBaseMasterMapper<StoryGridItem, StoryGridTransform> {
    /**
     * Negative, so getAdditionalPadding produces a value that lowers the span factor passed to
     * each child.
     */
    public static final float ADDITIONAL_PADDING_FACTOR = -0.5f;

    public StoryGridMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    protected Class<StoryGridItem> getItemClass() {
        return StoryGridItem.class;
    }

    @Override
    public boolean validate(StoryGridItem item) {
        return item.children != null && item.children.size() > 0;
    }

    public StoryGridTransform map(StoryGridItem item) {
        // An item with null or empty children maps to null instead of an empty grid.
        if (!validate(item)) return null;

        StoryGridTransform transform = new StoryGridTransform("", "", "");
        transform.setColumn(getColumn(item));
        // Integer division: 2 columns give width 6, 3 give 4, and 5 give 2, with the remainder
        // dropped.
        int width = (12 / transform.getColumn());
        transform.setStoryTransforms(new ArrayList<>());

        for (int i = 0; i < item.children.size(); i++) {
            // Changes the child model itself, so its own width is ignored and every cell gets the
            // same width.
            item.children.get(i).value.setWidth(width + "");//casted to width string
            transform.getStoryTransforms().add(new BlogStoryMapper(urlPrefix, spanFactor + getAdditionalPadding(), nestingLevel, currentIndex).map(item.children.get(i).value));
            // Pads the transform just added, using the child's position to tell whether it is in
            // the first row.
            setPaddingForTransform(transform.getStoryTransforms().get(transform.getStoryTransforms().size()-1), i, transform.getColumn());
        }
        return transform;
    }

    public List<StoryGridTransform> map(MasterResponseItem responseItem) {
        return mapList(responseItem.getValue());
    }

    private double getAdditionalPadding() {
        double deviceDisplayWidth = CoreLib.getDisplayWidth();
        double currentPadding = Utils.dpToPx(RemoteConfigManager.getInstance().getBaseSpacingSmall() * 2);
        // Converts twice the small spacing in pixels into a fraction of the display width, scaled
        // by -0.5. For example, 32 px on a 1080 px display gives 32 * -0.5 / 1080 ≈ -0.0148.
        double actualPaddingFactor = currentPadding * ADDITIONAL_PADDING_FACTOR / deviceDisplayWidth;
        return actualPaddingFactor;
    }

    private static void setPaddingForTransform(BaseMasterItemTransform currentItemTransform, int position, int column) {
        // With 2 columns, positions 0 and 1 form the first row and get no inset; position 2 onward
        // gets half the small spacing on top.
        if (position < column) {
            currentItemTransform.setRect(new Rect(0, 0, 0, 0));
        } else {
            currentItemTransform.setRect(new Rect(0, Utils.dpToPx(RemoteConfigManager.getInstance().getBaseSpacingSmall()) / 2, 0, 0));
        }
    }

    private int getColumn(StoryGridItem item) {
        int column;
        try {
            // Any failure, such as a missing android object, a null column or a non-numeric
            // string, falls back to 2 columns.
            column = Integer.parseInt(item.android.column);
        } catch (Exception exception) {
            column = 2;
        }
        return column;
    }
}
