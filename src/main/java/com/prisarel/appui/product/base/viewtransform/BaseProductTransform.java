/*
 * Holds the display-ready data for one product row: names, ids, a formatted price, image,
 * promotion and size lists, and a view type that an adapter reads through IViewType. Fields are
 * filled through setters and read back unchanged. The has-methods give null-safe checks on the
 * lists, so views can test for content without null checks of their own. Lists are stored as the
 * references passed in, so later changes to a caller's list show through here.
 */
package com.prisarel.appui.product.base.viewtransform;

import android.text.SpannableStringBuilder;

import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.daldelia.arvind.adapter.IViewType;

import java.util.List;

public class BaseProductTransform implements IViewType {

    public static final int PRODUCT_ITEM = 1;
    public static final int PRODUCT_ITEM_LITE = 4;
    /**
     * Public and written directly by callers; nothing in this class reads or sets it.
     */
    public int promotionVisibility;

    protected String brandName;
    protected String productName;
    protected String styleId;
    private String sizeChartId;

    protected String promotionText;
    protected String skuId;
    private SpannableStringBuilder priceSpannable;
    private List<ImageTransform> images;
    private List<PromotionTransform> promotions;
    private List<SkuTransform> sizes;
    private List<String> secondaryStyleIds;
    private String module;
    private String purchasedInfo;
    private String pcmArticleType;
    private String gender;
    private boolean hasFlat;


    /**
     * Public, and also reachable through setType and getViewType, which write and read this same
     * field.
     */
    public int viewType;

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public void setType(int viewType) {
        this.viewType=viewType;
    }

    public String getPromotionText() {
        return promotionText;
    }

    public void setPromotionText(String promotionText) {
        this.promotionText = promotionText;
    }

    public boolean isHasFlat() {
        return hasFlat;
    }

    public void setHasFlat(boolean hasFlat) {
        this.hasFlat = hasFlat;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Returns the stored builder itself, so styling changes a caller makes to it alter what later
     * readers see.
     */
    public SpannableStringBuilder getPriceSpannable() {
        return priceSpannable;
    }

    public void setPriceSpannable(SpannableStringBuilder priceSpannable) {
        this.priceSpannable = priceSpannable;
    }

    public List<ImageTransform> getImages() {
        return images;
    }

    public void setImages(List<ImageTransform> images) {
        this.images = images;
    }

    public List<PromotionTransform> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionTransform> promotions) {
        this.promotions = promotions;
    }

    /**
     * False both when promotions was never set (null) and when it is an empty list; hasImages,
     * hasSkus and hasSecondaryStyles follow the same rule for their own lists.
     */
    public boolean hasPromotions() {
        return promotions != null && !promotions.isEmpty();
    }

    public boolean hasImages() {
        return images != null && !images.isEmpty();
    }

    public List<SkuTransform> getSizes() {
        return sizes;
    }

    public void setSizes(List<SkuTransform> sizes) {
        this.sizes = sizes;
    }

    public String getSizeChartId() {
        return sizeChartId;
    }

    public void setSizeChartId(String sizeChartId) {
        this.sizeChartId = sizeChartId;
    }

    public boolean hasSkus() {
        return sizes != null && !sizes.isEmpty();
    }

    /**
     * Needs at least two entries, so a one-size list gives false here while hasSkus gives true.
     * For example, sizes of [S] gives false and [S, M] gives true.
     */
    public boolean hasMultipleSkus() {
        return sizes != null && sizes.size() > 1;
    }

    public List<String> getSecondaryStyleIds() {
        return secondaryStyleIds;
    }

    public void setSecondaryStyleIds(List<String> secondaryStyleIds) {
        this.secondaryStyleIds = secondaryStyleIds;
    }

    public boolean hasSecondaryStyles() {
        return secondaryStyleIds != null && !secondaryStyleIds.isEmpty();
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Pairs with setPurchasedInfo below; both use the purchasedInfo field.
     */
    public String getPurchaseInfo() {
        return purchasedInfo;
    }

    public void setPurchasedInfo(String purchasedInfo) {
        this.purchasedInfo = purchasedInfo;
    }

    public String getPcmArticleType() {
        return pcmArticleType;
    }

    public void setPcmArticleType(String pcmArticleType) {
        this.pcmArticleType = pcmArticleType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
