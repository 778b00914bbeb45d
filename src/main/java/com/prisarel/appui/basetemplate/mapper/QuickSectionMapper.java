/*
 * Maps a quick-section item into a QuickSectionTransform and builds its child list with a
 * QuickLinkMapper. The overridden map(JsonElement) stores the raw element in mJsonData and then
 * delegates to the base class. map(QuickSectionItem) hands that stored element to the
 * QuickLinkMapper, so the JSON entry point has to run first. Before the child mapper is created,
 * the span factor is scaled by the section's width out of 12, so the quick links are mapped
 * against the narrower span.
 */
package com.prisarel.appui.basetemplate.mapper;

import android.graphics.Rect;

import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.model.QuickSectionItem;
import com.prisarel.appui.basetemplate.votransform.MasterVOTransform;
import com.prisarel.appui.basetemplate.votransform.QuickSectionTransform;
import com.prisarel.appui.master.business.model.MasterResponse;
import com.google.gson.JsonElement;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class QuickSectionMapper extends AbstractBaseMasterMapper<QuickSectionItem, QuickSectionTransform> {
    private static String TAG = "QuickSectionMapper";
    /**
     * The element last passed to map(JsonElement); it stays null until that method has run on this
     * instance.
     */
    private JsonElement mJsonData;
    public QuickSectionMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    public QuickSectionMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex,String globalPcmData) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex,globalPcmData);
    }

    @Override
    public QuickSectionTransform map(JsonElement jsonElement) {
        // Stored before calling super so the field is already set if item-level mapping runs
        // during the delegated call.
        this.mJsonData = jsonElement;
        return super.map(jsonElement);
    }

    @Override
    public Class<QuickSectionItem> getItemClass() {
        return QuickSectionItem.class;
    }

    @Override
    public boolean validate(QuickSectionItem item) {
        // Accepts the item only when its width is non-empty and its quick-link list passes
        // Utils.isValid.
        return !Utils.checkEmpty(item.getWidth()) && Utils.isValid(item.getList());
    }
    @Override
    public QuickSectionTransform map(QuickSectionItem item) {
        MasterResponse masterResponse = null;
        QuickSectionTransform quickSectionTransform = new QuickSectionTransform(null, "");
        quickSectionTransform.setWidth(item.getWidth());
        quickSectionTransform.setBackgroundColor(item.getBackgroundColor());
        quickSectionTransform.setLtr(item.isLtr());
        quickSectionTransform.setType(item.getType());

        masterResponse = new MasterResponse();
        masterResponse.setData(item.getChildren());
        // Narrows the span in proportion to width out of 12: a span of 1.0 with width "6" becomes
        // 1.0 * 6 / 12 = 0.5. It updates this mapper's own field, so each call multiplies the
        // value already stored.
        this.spanFactor = this.spanFactor * quickSectionTransform.getWidthAsInt() / 12.0;
        List quickLinkTransforms =null;

        try {
            // Builds the QuickLinkMapper through its (String, double, int, int) constructor with
            // an empty URL prefix and maps the whole stored element. If any of the four reflective
            // exceptions below is thrown, the stack trace is printed and quickLinkTransforms stays
            // null.
            quickLinkTransforms = QuickLinkMapper.class.getDeclaredConstructor(String.class, double.class, int.class, int.class).newInstance("", spanFactor, nestingLevel, currentIndex).mapList(mJsonData);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        MasterVOTransform masterVOTransform = new MasterVOTransform();
        // Starts with zero padding on all sides; a later padding pass over a parent list may
        // replace this rect.
        quickSectionTransform.setRect(new Rect(0, 0, 0, 0));
        masterVOTransform.setList(quickLinkTransforms);
        quickSectionTransform.setMasterVOTransform(masterVOTransform);
        return quickSectionTransform;
    }
}
