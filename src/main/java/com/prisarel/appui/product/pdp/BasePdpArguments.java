/*
 * Parcelable arguments that open a product page. The base fields from BaseComponentArguments come
 * first in the Parcel, then the style id, SKU id, lite flag as one byte, position and image. The
 * Parcel constructor reads them back in the same order, so a field added on one side must be added
 * at the same spot on the other. Every field is set through setters after the no-arg constructor.
 */
package com.prisarel.appui.product.pdp;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.base.viewtransform.ImageTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

/**
 * What a product page opens: a style or a SKU, whether as the lite page, and the image that was
 * tapped with its position, shown while the product loads.
 */
public class BasePdpArguments extends BaseComponentArguments {
    private String styleId;
    private String skuId;
    private boolean lite;
    /**
     * Stays 0 when it is never set.
     */
    private int position;
    private ImageTransform image;

    public BasePdpArguments() {
    }

    protected BasePdpArguments(Parcel in) {
        super(in);
        styleId = in.readString();
        skuId = in.readString();
        lite = in.readByte() != 0;
        position = in.readInt();
        // ImageTransform's class loader lets the Parcel find its creator. A null image is written
        // and read back as null.
        image = in.readParcelable(ImageTransform.class.getClassLoader());
    }

    public static final Parcelable.Creator<BasePdpArguments> CREATOR = new Parcelable.Creator<BasePdpArguments>() {
        @Override
        public BasePdpArguments createFromParcel(Parcel in) {
            return new BasePdpArguments(in);
        }

        @Override
        public BasePdpArguments[] newArray(int size) {
            return new BasePdpArguments[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(styleId);
        dest.writeString(skuId);
        // lite becomes a single byte, 1 or 0, which the constructor turns back with readByte() !=
        // 0.
        dest.writeByte((byte) (lite ? 1 : 0));
        dest.writeInt(position);
        dest.writeParcelable(image, flags);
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

    public boolean isLite() {
        return lite;
    }

    public void setLite(boolean lite) {
        this.lite = lite;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ImageTransform getImage() {
        return image;
    }

    /**
     * Takes the whole ImageTransform, not a URL string; getImage returns the same object.
     */
    public void setImageUrl(ImageTransform image) {
        this.image = image;
    }
}
