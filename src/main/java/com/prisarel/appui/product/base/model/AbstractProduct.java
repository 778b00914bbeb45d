/*
 * Holds a product's prices, identity, brand, URL, image paths and promotions as read from JSON by
 * Gson, with the image holder left as type T so subclasses choose its shape through IProductImage.
 * The SerializedName annotations let one model accept several payload spellings; for example the
 * id arrives under "id" or "styleId", and the selling price under "sellingPrice", "price" or
 * "grossSP". Prices have getters but no setters here. The class stays abstract because it leaves
 * getImages and setImages from IProductImage to subclasses.
 */
package com.prisarel.appui.product.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class AbstractProduct<T> implements IProductImage<T> {


    protected double totalMRP;
    protected double totalGrossSP;
    @SerializedName("otherImages")
    protected T images;
    protected List<Promotion> promotions;
    @SerializedName(value = "id", alternate = "styleId")
    protected String id;
    protected boolean topPick;
    @SerializedName(value = "actualPrice", alternate = "mrp")
    protected double actualPrice;
    @SerializedName(value = "sellingPrice", alternate = {"price", "grossSP"})
    protected double sellingPrice;
    @SerializedName(value = "name", alternate = {"styleName"})
    protected String name;
    @SerializedName(value = "brand", alternate = {"brandName", "legalBrandName"})
    protected String brand;
    protected String url;
    @SerializedName(value = "imagePath", alternate = "image")
    protected String imagePath;
    protected String altImagePath;
    /**
     * Starts at 0.0 and has no setter here, so readers get 0.0 unless the payload carries this key
     * or a subclass assigns it.
     */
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

    /**
     * Indexes promotions directly, so promotions must be present and position must run from 0 to
     * size minus one, or the call throws.
     */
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

    public double getActualPrice() {
        return actualPrice;
    }

    public double getSellingPrice() {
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

    public String getImagePath() {
        return imagePath;
    }

    public String getAltImagePath() {
        return altImagePath;
    }

    public double getDiscountInPercentage() {
        return discountInPercentage;
    }
}
