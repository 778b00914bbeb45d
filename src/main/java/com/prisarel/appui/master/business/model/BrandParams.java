/*
 * Component arguments that tell a master screen which kind of page to load: home, brand or
 * category. The type is fixed by the constructor used. The no-argument and boolean constructors
 * give home, and the list-based constructor builds a BrandMasterRequest and gives brand. The
 * URL-based constructor gives brand when a sub type is present and category when it is null. All
 * state is carried in a Parcel, written and read in the same field order.
 */
package com.prisarel.appui.master.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

public class BrandParams extends BaseComponentArguments {
    /**
     * Values of the final type field, chosen only by the constructors.
     */
    public static final int HOME_MASTER = 1;
    public static final int BRAND_MASTER = 2;
    public static final int CATEGORY_MASTER = 3;

    final int type;
    String url;
    String brandTemplateType;

    String id;
    BrandMasterRequest request;

    boolean openDelight;

    public BrandParams(String id, String baseUrl, String subType) {
        this.id = id;
        this.url = baseUrl;
        // Only whether subType is null matters: subType "x" gives BRAND_MASTER (2), and null gives
        // CATEGORY_MASTER (3).
        this.type = subType == null ? CATEGORY_MASTER : BRAND_MASTER;
    }

    public BrandParams(String id, List<String> brands, int i, String brandTemplateType) {
        this.id = id;
        this.request = new BrandMasterRequest(brands, i);
        this.brandTemplateType = brandTemplateType;
        this.type = BRAND_MASTER;
    }

    public BrandParams() {
        this.type = HOME_MASTER;
    }

    public BrandParams(boolean openDelight){
        this.openDelight = openDelight;
        this.type = HOME_MASTER;
    }

    /**
     * This field order must match writeToParcel exactly: type, id, url, template type, request,
     * and then openDelight as one byte.
     */
    protected BrandParams(Parcel in) {
        type = in.readInt();
        id = in.readString();
        url = in.readString();
        brandTemplateType = in.readString();
        request = in.readParcelable(BrandMasterRequest.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        openDelight = in.readByte() != 0;
    }


    public static final Parcelable.Creator<BrandParams> CREATOR = new Parcelable.Creator<BrandParams>() {
        @Override
        public BrandParams createFromParcel(Parcel in) {
            return new BrandParams(in);
        }

        @Override
        public BrandParams[] newArray(int size) {
            return new BrandParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(brandTemplateType);
        dest.writeParcelable(request, flags);
        dest.writeByte((byte) (openDelight ? 1 : 0));
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BrandMasterRequest getRequest() {
        return request;
    }

    public void setRequest(BrandMasterRequest request) {
        this.request = request;
    }

    public int getType(){
        return this.type;
    }

    public boolean isOpenDelight() {
        return openDelight;
    }

    public void setOpenDelight(boolean openDelight) {
        this.openDelight = openDelight;
    }

    public String getUrl() {
        return url;
    }

    public String getBrandTemplateType() {
        return brandTemplateType;
    }

    public void setBrandTemplateType(String brandTemplateType) {
        this.brandTemplateType = brandTemplateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
