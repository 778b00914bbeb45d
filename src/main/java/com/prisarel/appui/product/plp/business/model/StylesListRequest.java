/*
 * Carries the parameters of a paged style listing or search query and can be passed between
 * Android components in a Parcel. Callers pick a constructor per use: listings with filters,
 * listings by collection ids with an optional similar-products request, or a free-text global
 * search. Fields a constructor does not set keep their initial values, so a request starts on page
 * 1 with 20 items, source listing and an empty Filters. Equality, hashing and clone look only at
 * the filters.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StylesListRequest implements Parcelable {
    /**
     * Boxed Boolean that writeToParcel unboxes, so it must stay non-null.
     */
    private Boolean isFiltersRequired = true;
    private int pageSize = 20;
    private int pageNumber = 1;
    private List<PriceRange> currentPriceRanges = new ArrayList<>();
    private Filters filters = new Filters();
    /**
     * Becomes globalSearch only through the free-text constructor; every other constructor leaves
     * or sets listing.
     */
    private String source = "listing";
    private String sortBy;
    private List<String> collections;
    private String queryApplied;
    private String freeText;

    /**
     * The nested requests may be null; writeParcelable and readParcelable carry null through the
     * Parcel.
     */
    private PinCodeRequest deliveryOptionsRequest;
    private PinCodeRequest storeRequest;
    private SimilarProductRequest similarProductsRequest;

    public StylesListRequest() {
        collections= new ArrayList<>();
    }

    /**
     * Keeps isFiltersRequired true and an empty price range list from the field initialisers.
     */
    public StylesListRequest(int pageSize, int pageNumber, Filters filters) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.filters = filters;
        this.source = "listing";
        collections= new ArrayList<>();
    }

    /**
     * Leaves filters alone, so the request keeps the empty Filters from its initialiser next to
     * the given collections.
     */
    public StylesListRequest(int pageSize, int pageNumber, List<String> collections) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.collections = collections;
        this.source = "listing";
    }

    /**
     * Same as the collections constructor, with a similar-products request attached.
     */
    public StylesListRequest(int pageSize, int pageNumber, List<String> collections,
                             SimilarProductRequest similarProductsRequest) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.collections = collections;
        this.source = "listing";
        this.similarProductsRequest = similarProductsRequest;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, ending with the three nested
     * requests, each read with its own class's loader; changing either side alone makes later
     * fields read as the wrong type.
     */
    protected StylesListRequest(Parcel in) {
        collections = new ArrayList<>();
        pageSize = in.readInt();
        pageNumber = in.readInt();
        currentPriceRanges = in.createTypedArrayList(PriceRange.CREATOR);
        filters = in.readParcelable(Filters.class.getClassLoader());
        isFiltersRequired = in.readByte() != 0;
        source = in.readString();
        sortBy = in.readString();
        collections = in.createStringArrayList();
        queryApplied = in.readString();
        freeText = in.readString();
        deliveryOptionsRequest = in.readParcelable(PinCodeRequest.class.getClassLoader());
        storeRequest = in.readParcelable(PinCodeRequest.class.getClassLoader());
        similarProductsRequest = in.readParcelable(SimilarProductRequest.class.getClassLoader());
    }

    /**
     * Free-text search starts at page 1 with 20 items and an empty applied query; the filters
     * passed in replace the default.
     */
    public StylesListRequest(Filters filters, String freeText) {
        collections= new ArrayList<>();
        pageSize = 20;
        pageNumber = 1;
        this.filters = filters;
        this.source = "globalSearch";
        this.freeText = freeText;
        this.queryApplied = "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageSize);
        dest.writeInt(pageNumber);
        dest.writeTypedList(currentPriceRanges);
        dest.writeParcelable(filters, flags);
        // One byte, 1 for true, matching the nonzero check on read.
        dest.writeByte((byte) (isFiltersRequired ? 1 : 0));
        dest.writeString(source);
        dest.writeString(sortBy);
        dest.writeStringList(collections);
        dest.writeString(queryApplied);
        dest.writeString(freeText);
        dest.writeParcelable(deliveryOptionsRequest, flags);
        dest.writeParcelable(storeRequest, flags);
        dest.writeParcelable(similarProductsRequest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StylesListRequest> CREATOR = new Creator<StylesListRequest>() {
        @Override
        public StylesListRequest createFromParcel(Parcel in) {
            return new StylesListRequest(in);
        }

        @Override
        public StylesListRequest[] newArray(int size) {
            return new StylesListRequest[size];
        }
    };

    /**
     * set pageSize
     *
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * get pageNumber
     *
     * @return pageNumber
     */
    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * set pageNumber
     *
     * @param pageNumber
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * returns the price ranges
     *
     * @return
     */
    public List<PriceRange> getCurrentPriceRanges() {
        return currentPriceRanges;
    }

    /**
     * sets the price ranges
     *
     * @param currentPriceRanges
     */
    public void setCurrentPriceRanges(List<PriceRange> currentPriceRanges) {
        this.currentPriceRanges = currentPriceRanges;
    }

    /**
     * returns the filters
     *
     * @return
     */
    public Filters getFilters() {
        return filters;
    }

    /**
     * sets the filters
     *
     * @param filters
     */
    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    /**
     * returns the source
     *
     * @return
     */
    public String getSource() {
        return source;
    }

    /**
     * sets the source
     *
     * @param source
     */
    public void setSource(String source) {
        this.source = source;
    }

    public void setCollections(List<String> collections) {
        this.collections = collections;
    }

    public void setQueryApplied(String queryApplied) {
        this.queryApplied = queryApplied;
    }

    /**
     * returns the sortBy
     *
     * @return
     */
    public String getSortBy() {
        return sortBy;
    }

    /**
     * sets the sortBy
     *
     * @param sortBy
     */
    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    /**
     * Copies only the filters through Filters.clone; paging, sort, source, text, collections and
     * nested requests fall back to the no-arg constructor's defaults, so a clone starts again at
     * page 1 with 20 items.
     */
    @Override
    public StylesListRequest clone() {
        StylesListRequest clonedRequest = new StylesListRequest();
        clonedRequest.setFilters(this.filters.clone());
        return clonedRequest;
    }

    /**
     * Equal when the filters are equal, all other fields ignored; hashCode uses the same field so
     * the two stay consistent. This request's filters must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        StylesListRequest request = (StylesListRequest) obj;
        return this.filters.equals(request.filters);
    }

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

    /**
     * Immutable pair of a style id and a SKU id, written to a Parcel as two strings in that order
     * and read back the same way.
     */
    public static final class SimilarProductRequest implements Parcelable {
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
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(styleId);
            dest.writeString(skuId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
    }
}
