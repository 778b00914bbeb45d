/*
 * Carries the display data for one listing item: image URLs, flags, more-colors and offer text, a
 * product URL and promotions, plus visibility values for the offer and progress views. It fills
 * the image type of its generic parent with a list of strings.
 */
package com.prisarel.appui.product.plp.business.transform;

import android.view.View;

import com.prisarel.appui.product.base.viewtransform.ProductAbstractTransform;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;

import java.util.List;

public class PlpItemTransform extends ProductAbstractTransform<List<String>> {

    private List<String> images;
    private boolean hasFlat;
    private String moreColorsText;
    private String offerText;
    /**
     * Both visibility fields start as View.GONE, so the offer and progress views stay hidden until
     * a value is assigned.
     */
    public int offerVisibility=View.GONE;
    public int progressVivibility=View.GONE;
    private String productURL;
    List<PromotionTransform> protions;

    /**
     * Overrides the parent's accessor with this class's own images field.
     */
    @Override
    public List<String> getImages() {
        return images;
    }

    @Override
    public void setImages(List<String> images) {
        this.images = images;
    }

    public boolean isHasFlat() {
        return hasFlat;
    }

    public void setHasFlat(boolean hasFlat) {
        this.hasFlat = hasFlat;
    }

    public String getMoreColorsText() {
        return moreColorsText;
    }

    public void setMoreColorsText(String moreColorsText) {
        this.moreColorsText = moreColorsText;
    }

    public String getProductURL() {
        return productURL;
    }

    public void setProductURL(String productURL) {
        this.productURL = productURL;
    }


    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public List<PromotionTransform> getProtions() {
        return protions;
    }

    public void setProtions(List<PromotionTransform> protions) {
        this.protions = protions;
    }
}
