/*
 * Request body for the listing call, also passed between Android components as a Parcelable. It
 * carries filters, sort, paging, price ranges, search text, collections and optional delivery,
 * store and similar-product sub-requests. Defaults are page 1, 20 per page, source listing and
 * filters required. Parcel reading and writing must stay field-for-field in the same order, and
 * equality and hashing consider only the filters.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BaseStyleListRequest<T extends Filters> implements Parcelable, Cloneable {
    /**
     * Always constructs a BaseStyleListRequest, never a subclass.
     */
    public static final Creator<BaseStyleListRequest> CREATOR = new Creator<BaseStyleListRequest>() {
        @Override
        public BaseStyleListRequest createFromParcel(Parcel in) {
            return new BaseStyleListRequest(in);
        }

        @Override
        public BaseStyleListRequest[] newArray(int size) {
            return new BaseStyleListRequest[size];
        }
    };
    protected T filters;
    private String sortBy;
    /**
     * These defaults apply to instances made by the no-argument and collections constructors; the
     * Parcel constructor overwrites them with the parcelled values.
     */
    private int pageSize = 20;
    private int pageNumber = 1;
    private List<PriceRange> currentPriceRanges = new ArrayList<>();
    private Boolean isFiltersRequired = true;
    private String source = "listing";
    private boolean sizesRequired = true;
    private String queryApplied;
    private String freeText;
    private List<String> collections = new ArrayList<>();
    /**
     * Optional sub-requests. A null value is written by writeParcelable and read back as null by
     * readParcelable.
     */
    private PinCodeRequest deliveryOptionsRequest;
    private PinCodeRequest storeRequest;
    private SimilarProductRequest similarProductsRequest;

    private String deeplinkUrl;

    public BaseStyleListRequest() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a mismatch would shift
     * every later value. filters is read with getClassLoader() so that subclasses can supply the
     * loader for their Filters type.
     */
    protected BaseStyleListRequest(Parcel in) {
        filters = in.readParcelable(getClassLoader());
        pageSize = in.readInt();
        pageNumber = in.readInt();
        currentPriceRanges = in.createTypedArrayList(PriceRange.CREATOR);
        // The flag is stored as a single byte, and any non-zero byte reads as true.
        isFiltersRequired = in.readByte() != 0;
        source = in.readString();
        sortBy = in.readString();
        collections = in.createStringArrayList();
        queryApplied = in.readString();
        freeText = in.readString();
        deliveryOptionsRequest = in.readParcelable(PinCodeRequest.class.getClassLoader());
        storeRequest = in.readParcelable(PinCodeRequest.class.getClassLoader());
        similarProductsRequest = in.readParcelable(SimilarProductRequest.class.getClassLoader());
        deeplinkUrl = in.readString();
    }

    /**
     * Sets the collections and the similar-product sub-request. Every other field keeps its
     * default, for example page 1 with 20 per page.
     */
    public BaseStyleListRequest(List<String> collections, SimilarProductRequest similarProductRequest) {
        this.collections = collections;
        this.source = "listing";
        this.similarProductsRequest = similarProductRequest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract for the Parcel constructor, so any new field must be added at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(filters, flags);
        dest.writeInt(pageSize);
        dest.writeInt(pageNumber);
        dest.writeTypedList(currentPriceRanges);
        dest.writeByte((byte) (isFiltersRequired ? 1 : 0));
        dest.writeString(source);
        dest.writeString(sortBy);
        dest.writeStringList(collections);
        dest.writeString(queryApplied);
        dest.writeString(freeText);
        dest.writeParcelable(deliveryOptionsRequest, flags);
        dest.writeParcelable(storeRequest, flags);
        dest.writeParcelable(similarProductsRequest, flags);
        dest.writeString(deeplinkUrl);
    }

    /**
     * Overridable so a subclass can return the loader for its own Filters subtype when filters is
     * read from a parcel.
     */
    protected ClassLoader getClassLoader() {
        return Filters.class.getClassLoader();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public List<PriceRange> getCurrentPriceRanges() {
        return currentPriceRanges;
    }

    public void setCurrentPriceRanges(List<PriceRange> currentPriceRanges) {
        this.currentPriceRanges = currentPriceRanges;
    }

    public T getFilters() {
        return filters;
    }

    public void setFilters(T filters) {
        this.filters = filters;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCollections(List<String> collections) {
        this.collections = collections;
    }

    public void setQueryApplied(String queryApplied) {
        this.queryApplied = queryApplied;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    /**
     * Only filters is carried over, as its own clone. Every other field starts at the new
     * instance's defaults: page 1, size 20, source listing, and null sort and text. filters must
     * be non-null here.
     */
    @Override
    public BaseStyleListRequest clone() {
        BaseStyleListRequest clonedStyleListRequest = new BaseStyleListRequest<>();
        clonedStyleListRequest.setFilters((T) filters.clone());
        return clonedStyleListRequest;
    }

    /**
     * Two requests are equal when they have the same runtime class and equal filters. Paging, sort
     * and all other fields are ignored, so page 1 and page 2 with the same filters compare equal.
     * filters must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseStyleListRequest that = (BaseStyleListRequest) o;

        return filters.equals(that.filters);

    }

    /**
     * Derived from filters alone so that it agrees with equals.
     */
    @Override
    public int hashCode() {
        return filters.hashCode();
    }


    public String getFreeText() {
        return freeText;
    }

    public void setFreeText(String freeText) {
        this.freeText = freeText;
    }

    public PinCodeRequest getDeliveryOptionsRequest() {
        return deliveryOptionsRequest;
    }

    public void setDeliveryOptionsRequest(PinCodeRequest deliveryOptionsRequest) {
        this.deliveryOptionsRequest = deliveryOptionsRequest;
    }

    public PinCodeRequest getStoreRequest() {
        return storeRequest;
    }

    public void setStoreRequest(PinCodeRequest storeRequest) {
        this.storeRequest = storeRequest;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    /**
     * Immutable pair of style and SKU ids, parcelled as styleId followed by skuId.
     */
    public static final class SimilarProductRequest implements Parcelable {
        public static final Creator<SimilarProductRequest> CREATOR = new Creator<SimilarProductRequest>() {
            @Override
            public SimilarProductRequest createFromParcel(Parcel in) {
                return new SimilarProductRequest(in);
            }

            @Override
            public SimilarProductRequest[] newArray(int size) {
                return new SimilarProductRequest[size];
            }
        };
        private final String styleId;
        private final String skuId;

        public SimilarProductRequest(String styleId, String skuId) {
            this.styleId = styleId;
            this.skuId = skuId;
        }

        protected SimilarProductRequest(Parcel in) {
            styleId = in.readString();
            skuId = in.readString();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(styleId);
            dest.writeString(skuId);
        }


    }

}
