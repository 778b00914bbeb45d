/*
 * Model for a banner carousel container that carries only a carousel type, and a factory that
 * parses it from JSON.
 */
package com.prisarel.appui.basetemplate.model;

import com.prisarel.appui.basetemplate.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class BannerCarousalParentItem extends BaseMasterItem {
    String carouselType;

    public String getCarouselType() {
        return carouselType;
    }

    /**
     * Parses the element with a new Gson instance and replaces an empty carousel type with
     * "single", so callers of this factory get a non-empty type.
     */
    public static BannerCarousalParentItem getBannerCarousalParentItem(JsonElement carouselParent) {
        BannerCarousalParentItem carousalParentItem = new Gson().fromJson(carouselParent, BannerCarousalParentItem.class);
        if (Utils.checkEmpty(carousalParentItem.getCarouselType()))
            carousalParentItem.carouselType = "single";
        return carousalParentItem;
    }
}
