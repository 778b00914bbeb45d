/*
 * Maps banner carousel JSON to story transforms, handing each item to a fresh BlogStoryMapper
 * after fitting it to the carousel type. "cut" carousels force the width to 8 columns on phones or
 * 5 on tablets, drop one nesting level, and add a negative padding term to the span factor.
 * "multiple" carousels on tablets drop the level, and they add the padding only when the width is
 * under 12. Array input must wrap each item in an object under "value".
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.BlogStoryTransform;
import com.daldelia.arvind.CoreLib;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class BannerCarousalMapper extends AbstractBaseMasterMapper<BlogStoryItem, BlogStoryTransform> {


    private final String carousalType;


    public BannerCarousalMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex, String carousalType) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
        this.carousalType = carousalType;
    }

    @Override
    protected Class<BlogStoryItem> getItemClass() {
        return BlogStoryItem.class;
    }

    @Override
    public List<BlogStoryTransform> mapList(JsonElement jsonElement) {

        List<BlogStoryTransform> list = new ArrayList<>();
        if (jsonElement.isJsonArray()) {
            JsonArray arr = jsonElement.getAsJsonArray();
            int index = 1;
            for (final JsonElement elem : arr) {
                // Each element must be a JSON object, or getAsJsonObject throws
                // IllegalStateException. Only the unwrapped "value" is parsed by Gson.
                JsonElement value = elem.getAsJsonObject().get("value");

                BlogStoryTransform mapped = map(value);
                if (mapped != null) {
                    mapped.setPosition(index);
                    list.add(mapped);
                }
                index++;
            }
        } else {
            BlogStoryTransform mapped = map(jsonElement);
            if (mapped != null) {
                list.add(mapped);
            }
        }

        return list;
    }

    @Override
    public boolean validate(BlogStoryItem basicModel) {
        return !(basicModel.getImages() == null || basicModel.getImages().size() <= 0);
    }


    @Override
    public BlogStoryTransform map(BlogStoryItem item) {
        // The width must be overridden first, because getAdditionalPadding reads getWidthAsInt and
        // BlogStoryMapper scales the image by that width.
        updateHeight(item);
        return new BlogStoryMapper(urlPrefix, spanFactor + getAdditionalPadding(item), getUpdatedNestingLevel(), currentIndex).map(item);
    }

    private int getUpdatedNestingLevel() {
        int updatedNestingLevel = nestingLevel;
        // The type match ignores case, so "CUT" also counts; a null carousalType throws
        // NullPointerException.
        if (carousalType.equalsIgnoreCase("cut") || (carousalType.equalsIgnoreCase("multiple") && CoreLib.isTablet)) {
            updatedNestingLevel = nestingLevel - 1;
        }
        return updatedNestingLevel;
    }

    private double getAdditionalPadding(BlogStoryItem item) {
        double extraPadding = 0.0f;
        if (carousalType.equalsIgnoreCase("cut") || (carousalType.equalsIgnoreCase("multiple") && CoreLib.isTablet && (item.getWidthAsInt() < 12))) {
            // -12f / width is float division. For a "cut" phone item with width 8 this gives -1.5.
            // If twice the small base spacing is 16 px on a 1080 px screen, the result is -1.5 *
            // 16 / 1080 ≈ -0.022 added to spanFactor. A "cut" width here is always 8 or 5, never
            // zero.
            extraPadding = -12f / item.getWidthAsInt() * Utils.dpToPx(RemoteConfigManager.getInstance().getBaseSpacingSmall() * 2) / CoreLib.getActualWidth();
        }
        return extraPadding;
    }

    private void updateHeight(BlogStoryItem item) {
        if (carousalType.equalsIgnoreCase("cut")) {
            if (!CoreLib.isTablet) {
                item.setWidth("8");
            } else {
                item.setWidth("5");
            }
        }
    }
}
