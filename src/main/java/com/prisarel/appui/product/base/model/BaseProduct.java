/*
 * Flat product model that Gson fills from JSON, carrying prices, identity, brand, promotions,
 * image URLs, SKU entries and price ranges keyed by string. It reuses AbstractProduct's alternate
 * key names, but reads images from "allImages" as a plain string list and also accepts
 * "description" as the name. Fields such as gender, skus and orderDate are public and read
 * directly, while the ranges, prices and images go through getters.
 */
package com.prisarel.appui.product.base.model;

import com.prisarel.appui.product.pdp.business.SkuModel;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class BaseProduct {

    public String orderDate;
    public String gender;
    public String sizeChartId;
    public String pcmArticleType;
    public List<String> secondaryStyleIds;
    public String purchasedFrom;
    public List<SkuModel> skus;
    /**
     * Each range map is reached only through its getter and is null when the payload omits it; its
     * keys are whatever strings the JSON supplies.
     */
    private HashMap<String, Double> mrpRange;
    private HashMap<String, Double> sellingPriceRange;
    private HashMap<String, Double> discountRange;
    protected double totalMRP;
    protected double totalGrossSP;
    @SerializedName(value = "allImages")
    protected List<String> images;
    protected List<Promotion> promotions;
    @SerializedName(value = "id", alternate = "styleId")
    protected String id;
    protected boolean topPick;
    @SerializedName(value = "actualPrice", alternate = "mrp")
    protected float actualPrice;
    @SerializedName(value = "sellingPrice", alternate = {"price", "grossSP"})
    protected float sellingPrice;
    @SerializedName(value = "name", alternate = {"styleName", "description"})
    protected String name;
    @SerializedName(value = "brand", alternate = {"brandName", "legalBrandName"})
    protected String brand;
    protected String url;
    protected double discountInPercentage = 0.00;

    public double getTotalMRP() {
        return totalMRP;
    }

    public double getTotalGrossSP() {
        return totalGrossSP;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public Promotion get(int position) {
        return promotions.get(position);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isTopPick() {
        return topPick;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getDiscountInPercentage() {
        return discountInPercentage;
    }

    /**
     * This method will return all the images of this product
     *
     * @return consolidated images list
     */
    public List<String> getImages() {
        return images;
    }

    public HashMap<String, Double> getMrpRange() {
        return mrpRange;
    }

    public HashMap<String, Double> getSellingPriceRange() {
        return sellingPriceRange;
    }

    public HashMap<String, Double> getDiscountRange() {
        return discountRange;
    }

    public boolean hasImages() {
        // Covers both a missing "allImages" key, which leaves images null, and an empty array, so
        // callers can test this before reading getImages.
        return images != null && !images.isEmpty();
    }

}
