/*
 * Adds listing fields to a product: style info lines, a count of further colors, ids and a video
 * reference, with skuId read from the JSON key of the same name through Gson.
 */
package com.prisarel.appui.product.plp.business.model;

import com.prisarel.appui.product.base.model.BaseProduct;
import com.prisarel.appui.profileinterface.IProfile;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StyleItem extends BaseProduct implements IProfile {

    List<String> styleInfo;
    private int moreColors;
    public String sapStyleId;

    @SerializedName("skuId")
    public String skuId;

    String video;

    public List<String> getProductInfo() {
        return styleInfo;
    }

    public int getMoreColors() {
        return moreColors;
    }

    public String getVideo() {
        return video;
    }

    public String getSkuId() {
        return skuId;
    }
}
