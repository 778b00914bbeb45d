/*
 * Carries the text and state for the product-note dialog as a Parcelable. The constructor sets the
 * label, done-button text and hint, and setters supply the SKU id and any existing note.
 * writeToParcel and the Parcel constructor handle the same five strings in the same order, and
 * CREATOR lets the platform rebuild instances from a Parcel.
 */
package com.prisarel.appui.product.checkout.bag.productnote;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class ProductNoteDialogArguments extends BaseComponentArguments {

    private String label;
    private String doneCta;
    private String hint;
    private String skuId;
    private String productNote;

    /**
     * skuId and productNote stay null here until setSkuId and setProductNote are called.
     */
    public ProductNoteDialogArguments(String label, String doneCta, String hint) {
        this.label = label;
        this.doneCta = doneCta;
        this.hint = hint;
    }

    /**
     * The read order must match writeToParcel exactly, because Parcel strings carry no names;
     * swapping two reads would swap their values.
     */
    public ProductNoteDialogArguments(Parcel in) {
        label = in.readString();
        doneCta = in.readString();
        hint = in.readString();
        skuId = in.readString();
        productNote = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so fields that were never set stay
        // null after the round trip.
        dest.writeString(label);
        dest.writeString(doneCta);
        dest.writeString(hint);
        dest.writeString(skuId);
        dest.writeString(productNote);
    }

    public static final Parcelable.Creator<ProductNoteDialogArguments> CREATOR = new Parcelable.Creator<ProductNoteDialogArguments>() {
        @Override
        public ProductNoteDialogArguments createFromParcel(Parcel in) {
            return new ProductNoteDialogArguments(in);
        }

        @Override
        public ProductNoteDialogArguments[] newArray(int size) {
            // Every slot of the new array starts as null.
            return new ProductNoteDialogArguments[size];
        }
    };

    public String getProductNote() {
        return productNote;
    }

    public void setProductNote(String productNote) {
        this.productNote = productNote;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDoneCta() {
        return doneCta;
    }

    public void setDoneCta(String doneCta) {
        this.doneCta = doneCta;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no flags are reported.
        return 0;
    }
}
