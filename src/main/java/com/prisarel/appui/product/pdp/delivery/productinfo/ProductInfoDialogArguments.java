package com.prisarel.appui.product.pdp.delivery.productinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.pdp.usecase.ProductInfoTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

/**
 * Parcelable arguments for ProductInfoDialog: the info entries and the index of the entry to open
 * on.
 */
public class ProductInfoDialogArguments extends BaseComponentArguments
{
    private List<ProductInfoTransform> productInfoTransforms;
    /**
     * The page index to open on. It stays 0 unless it is set.
     */
    private int selectedPosition;

    public static final Parcelable.Creator<ProductInfoDialogArguments> CREATOR = new Parcelable.Creator<ProductInfoDialogArguments>() {
        @Override
        public ProductInfoDialogArguments createFromParcel(Parcel source) {
            return new ProductInfoDialogArguments(source);
        }

        @Override
        public ProductInfoDialogArguments[] newArray(int size) {
            return new ProductInfoDialogArguments[size];
        }
    };

    public ProductInfoDialogArguments(List<ProductInfoTransform> productInfoTransforms)
    {
        this.productInfoTransforms = productInfoTransforms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read fields in the same order that writeToParcel writes them: base fields first, then
     * the list, then the selected position.
     */
    protected ProductInfoDialogArguments(Parcel in) {
        super(in);
        this.productInfoTransforms = in.createTypedArrayList(ProductInfoTransform.CREATOR);
        this.selectedPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // The list and then the selected position follow the base fields. Keep this in step with the Parcel constructor.
        dest.writeTypedList(this.productInfoTransforms);
        dest.writeInt(this.selectedPosition);
    }

    public List<ProductInfoTransform> getProductInfoTransforms() {
        return productInfoTransforms;
    }

    public void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition()
    {
        return selectedPosition;
    }
}
