/*
 * Gson model for a product carousel block. It holds a coloured title, subtitle and shop-all title,
 * an optional view-all link, and a nested StoryType. ProductCarouselMapper copies the StoryType's
 * strings one to one into a StoryTypeData.
 */
package com.prisarel.appui.basetemplate.mapper;

import com.prisarel.appui.basetemplate.model.BaseMasterItem;
import com.prisarel.appui.basetemplate.model.TextWithColor;
import com.prisarel.appui.basetemplate.model.TextWithUrlItem;

public class ProductCarouselItem extends BaseMasterItem {
    String type;
    String carouselType;
    TextWithColor title;
    TextWithColor subtitle;
    TextWithColor shopAllTitle;
    StoryType storyType;
    boolean shopAll;
    String titleType;
    /**
     * Has no getter; ProductCarouselMapper reads the field directly from the same package.
     */
    TextWithUrlItem viewAll;

    public boolean isShopAll() {
        return shopAll;
    }

    public TextWithColor getTitle() {
        return title;
    }

    public TextWithColor getSubtitle() {
        return subtitle;
    }

    public TextWithColor getShopAllTitle() {
        return shopAllTitle;
    }

    public String getType() {
        return type;
    }

    public String getTitleType() {
        return titleType;
    }

    public String getCarouselType() {
        return carouselType;
    }

    public StoryType getStoryType() {
        return storyType;
    }

    /**
     * Non-static inner class filled by Gson; its five strings are copied unchanged into
     * StoryTypeData.
     */
    class StoryType {
        String newArrivals;
        String onSale;
        String collection;
        String type;
        String pcmData;

        public String getNewArrivals() {
            return newArrivals;
        }

        public String getOnSale() {
            return onSale;
        }

        public String getCollection() {
            return collection;
        }

        public String getType() {
            return type;
        }

        public String getPcmData() {
            return pcmData;
        }
    }
}
