/*
 * Converts a section item into a SectionTransform and maps its children with a
 * SectionTransformMapper. It then sets top padding on each child through a static padding pass
 * that other code can also call. The child mapper receives a span factor scaled by the section's
 * width out of 12. It also receives a nesting level that is raised by one when the first child is
 * not full width. setPaddingForList walks a list in order, judges each item against the one before
 * it and recurses into nested plain sections. A section whose children map to an empty list is
 * itself mapped to null.
 */
package com.prisarel.appui.basetemplate.mapper;

import android.graphics.Rect;

import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.model.SectionItem;
import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.basetemplate.votransform.BaseQuickLinkTransform;
import com.prisarel.appui.basetemplate.votransform.MasterVOTransform;
import com.prisarel.appui.basetemplate.votransform.PaddingTransform;
import com.prisarel.appui.basetemplate.votransform.QuickSectionTransform;
import com.prisarel.appui.basetemplate.votransform.SectionTransform;
import com.prisarel.appui.master.business.model.MasterResponse;
import com.prisarel.appui.master.business.model.MasterResponseItem;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.logging.AppLogger;

import java.util.List;

public class SectionMapper extends AbstractBaseMasterMapper<SectionItem, SectionTransform> {
    private static String TAG = "SectionMapper";
    private static String WIDTH = "width";

    public SectionMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    public SectionMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex,String globalPcmData) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex, globalPcmData);
    }

    @Override
    protected Class<SectionItem> getItemClass() {
        return SectionItem.class;
    }

    @Override
    public boolean validate(SectionItem item) {
        // map reads children.get(0) with no check of its own, so it depends on this validation of
        // the children list.
        return !Utils.checkEmpty(item.getWidth()) && Utils.isValid(item.getChildren());
    }

    @Override
    public SectionTransform map(SectionItem item) {
        MasterResponse masterResponse = null;
        SectionTransform sectionTransform = new SectionTransform(null, "");
        sectionTransform.setWidth(item.getWidth());
        sectionTransform.setBackgroundColor(item.getBackgroundColor());
        sectionTransform.setLtr(item.isLtr());
        sectionTransform.setType(item.getType());

        masterResponse = new MasterResponse();
        masterResponse.setData(item.getChildren());
        // Raises the nesting level by one only when the first child's JSON object has a width
        // other than "12"; a child with no width member leaves the level unchanged.
        if (item.getChildren().get(0).getValue().getAsJsonObject().get(WIDTH) != null &&
                !item.getChildren().get(0).getValue().getAsJsonObject().get(WIDTH).getAsString().equals("12"))
            this.nestingLevel++;
        // For example, a span of 1.0 with section width 8 becomes 1.0 * 8 / 12 ≈ 0.667 before the
        // child mapper is built.
        this.spanFactor = this.spanFactor * sectionTransform.getWidthAsInt() / 12.0;
        // This child mapper takes no current index, and its setIndex override does nothing.
        SectionTransformMapper sectionTransformMapper = new SectionTransformMapper(this.urlPrefix, this.spanFactor, nestingLevel, globalPcmData);
        MasterVOTransform masterVOTransform = sectionTransformMapper.map(masterResponse);

        AppLogger.debug(TAG, "span factor  " + this.spanFactor);
        AppLogger.debug(TAG, "nesting level  " + nestingLevel);

        // Padding is applied to the children before the emptiness check; on an empty list the loop
        // does nothing.
        setPaddingForList(masterVOTransform.getList());
        // An empty child list leaves no MasterVOTransform, and the next line then returns null so
        // the section produces no output.
        sectionTransform.setMasterVOTransform((masterVOTransform.getList().size() > 0) ? masterVOTransform : null);
        return sectionTransform.getMasterVOTransform() == null ? null : sectionTransform;
    }

    /**
     * Sets the top padding of one item. It starts with the small base spacing as the top inset,
     * then overrides it by rules tried in order. The first rule that matches wins.
     */
    private static void setPaddingForTransform(BaseMasterItemTransform currentItemTransform, BaseMasterItemTransform previousItemTransform, boolean isPaddingApplicableForPrevious) {
        currentItemTransform.setRect(new Rect(0, Utils.dpToPx(RemoteConfigManager.getInstance().getBaseSpacingSmall()), 0, 0));
        // True when the current item is full width (12). Only full-width items are compared with
        // their predecessor.
        if (isPaddingApplicableForPrevious) {
            // A full-width item at the head of a list (no previous item) falls through to the zero
            // rect below.
            if (previousItemTransform != null) {
                // Padding items carry their own spacing, so they and the item right after one get
                // no extra inset.
                if (currentItemTransform instanceof PaddingTransform) {
                    currentItemTransform.setRect(new Rect(0, 0, 0, 0));
                } else if (previousItemTransform instanceof PaddingTransform) {
                    currentItemTransform.setRect(new Rect(0, 0, 0, 0));
                } else if (currentItemTransform instanceof SectionTransform && !(currentItemTransform instanceof QuickSectionTransform)) {
                    currentItemTransform.getRect().top = Utils.dpToPx(RemoteConfigManager.getInstance().getBaseSpacingLarge());
                    setPaddingForList(((SectionTransform) currentItemTransform).masterVOTransform.getList());
                } else if (previousItemTransform instanceof SectionTransform && !(currentItemTransform instanceof QuickSectionTransform)) {
                    currentItemTransform.getRect().top = Utils.dpToPx(RemoteConfigManager.getInstance().getBaseSpacingLarge());
                } else if (currentItemTransform instanceof BaseQuickLinkTransform && !((BaseQuickLinkTransform) currentItemTransform).isFirstOfLinks()) {
                    currentItemTransform.setRect(new Rect(0, 0, 0, 0));
                }
            } else {
                currentItemTransform.setRect(new Rect(0, 0, 0, 0));
            }
        } else {
            // Items that are not full width keep the small spacing, except quick sections and any
            // item when CoreLib.isTablet is set; those get zero.
            if (currentItemTransform instanceof QuickSectionTransform || CoreLib.isTablet) {
                currentItemTransform.setRect(new Rect(0, 0, 0, 0));
            }
        }

        AppLogger.debug(TAG, "Rect    "  + currentItemTransform.getRect());
    }

    public static void setPaddingForList(List<BaseMasterItemTransform> transforms) {
        for (int index = 0; index < transforms.size(); index++) {
            // Example with widths [12, 6, 12]: item 0 has no previous item and gets zero. Item 1
            // is not full width and keeps the small spacing (zero on tablet). Item 2 is judged
            // against item 1 by the typed rules above.
            boolean isPaddingApplicableForPrevious = (transforms.get(index).getWidthAsInt() == 12);

            if (index != 0) {
                setPaddingForTransform(transforms.get(index), transforms.get(index - 1), isPaddingApplicableForPrevious);
            } else {
                setPaddingForTransform(transforms.get(index), null, isPaddingApplicableForPrevious);
            }
        }
    }

}
