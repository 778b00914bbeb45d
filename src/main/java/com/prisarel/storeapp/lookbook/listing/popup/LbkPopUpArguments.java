/*
 * Carries what the lookbook pop-up needs across an Android Parcel: where the tapped view sits on
 * screen and the chosen product's name, price text, sizes, selected size, bag state and info
 * lines. The public constructor reads these from a live view and an LbkProductTransform. The
 * Parcel constructor and writeToParcel must keep the same field order, and CREATOR ties the two
 * together.
 */
package com.prisarel.storeapp.lookbook.listing.popup;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.prisarel.storeapp.lookbook.listing.transform.LbkProductTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

public class LbkPopUpArguments extends BaseComponentArguments {
    int sourceX;
    int sourceY;
    int sourceHeight;
    int sourceWidth;
    boolean isProductInfo;

    boolean isInBag;
    SkuTransform currentSelection;
    SpannableString priceSpannable;
    List<SkuTransform> skuTransformList;
    List<String> productInfo;

    String name;
    String styleId;

    /**
     * getLocationOnScreen fills the two-element array with the view's x then y in screen pixels.
     * Width and height come from the laid-out view, so they are 0 if the view has not been
     * measured yet.
     */
    public LbkPopUpArguments(View sourceView, LbkProductTransform itemTransform, boolean isProductInfo) {
        int[] screenCords = new int[2];
        sourceView.getLocationOnScreen(screenCords);
        this.sourceX = screenCords[0];
        this.sourceY = screenCords[1];
        this.sourceWidth = sourceView.getWidth();
        this.sourceHeight = sourceView.getHeight();
        // name is filled from the SAP style id, not from a display title, and getName returns that
        // id.
        this.name = itemTransform.getSapStyleId();
        this.priceSpannable = SpannableString.valueOf(itemTransform.getPriceSpannable());
        this.isProductInfo = isProductInfo;
        isInBag = itemTransform.isInBag;
        this.productInfo = itemTransform.getProductInfo();
        this.skuTransformList = itemTransform.getSizes();
        this.styleId = itemTransform.getStyleId();
        this.currentSelection = itemTransform.getSelectedSku();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Height comes before width,
     * matching the writer but not the field declarations, so reordering either side alone would
     * swap values.
     */
    protected LbkPopUpArguments(Parcel in) {
            sourceX = in.readInt();
            sourceY = in.readInt();
            sourceHeight = in.readInt();
            sourceWidth = in.readInt();
            isProductInfo = in.readByte() != 0;
            isInBag = in.readByte() != 0;
            currentSelection = in.readParcelable(SkuTransform.class.getClassLoader());
            // TextUtils.writeToParcel stores the text with its spans, and the char-sequence
            // creator rebuilds them before the cast back to SpannableString.
            priceSpannable = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            skuTransformList = in.createTypedArrayList(SkuTransform.CREATOR);
            productInfo = in.createStringArrayList();
            name = in.readString();
            styleId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sourceX);
        dest.writeInt(sourceY);
        dest.writeInt(sourceHeight);
        dest.writeInt(sourceWidth);
        // Booleans travel as one byte each, 1 or 0, and are read back as true for any non-zero
        // byte.
        dest.writeByte((byte) (isProductInfo ? 1 : 0));
        dest.writeByte((byte) (isInBag ? 1 : 0));
        dest.writeParcelable(currentSelection, flags);
        TextUtils.writeToParcel(priceSpannable, dest, flags);
        dest.writeTypedList(skuTransformList);
        dest.writeStringList(productInfo);
        dest.writeString(name);
        dest.writeString(styleId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    /**
     * Used by the framework and by other Parcel readers to rebuild instances through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<LbkPopUpArguments> CREATOR = new Parcelable.Creator<LbkPopUpArguments>() {
        @Override
        public LbkPopUpArguments createFromParcel(Parcel in) {
            return new LbkPopUpArguments(in);
        }

        @Override
        public LbkPopUpArguments[] newArray(int size) {
            return new LbkPopUpArguments[size];
        }
    };

    public int getSourceX() {
        return sourceX;
    }

    public int getSourceY() {
        return sourceY;
    }

    public int getSourceHeight() {
        return sourceHeight;
    }

    public int getSourceWidth() {
        return sourceWidth;
    }

    public boolean isProductInfo() {
        return isProductInfo;
    }

    public SkuTransform getCurrentSelection() {
        return currentSelection;
    }

    public SpannableString getPriceSpannable() {
        return priceSpannable;
    }

    public List<SkuTransform> getSkuTransformList() {
        return skuTransformList;
    }

    public List<String> getProductInfo() {
        return productInfo;
    }
}
