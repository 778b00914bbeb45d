/*
 * Carries the quantity dialog's inputs, a transform list, a title and a module, through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same order: base fields, list, title,
 * module.
 */
package com.prisarel.appui.product.pdp.sku.quantity;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.pdp.usecase.QuantityTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.ArrayList;
import java.util.List;

public class QuantityDialogArguments extends BaseComponentArguments {
    /**
     * Starts as an empty list because the Parcel constructor reads into it; the public constructor
     * replaces it with the caller's list itself.
     */
    private List<QuantityTransform> transforms = new ArrayList<>();
    private final String title, module;

    protected QuantityDialogArguments(Parcel in) {
        super(in);
        in.readList(transforms, QuantityTransform.class.getClassLoader());
        title = in.readString();
        module = in.readString();
    }

    /**
     * Parameter order is transforms, module, title, unlike the field and parcel order.
     */
    public QuantityDialogArguments(List<QuantityTransform> transforms, String module, String title) {
        this.transforms = transforms;
        this.title = title;
        this.module = module;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(transforms);
        dest.writeString(title);
        dest.writeString(module);
    }

    public static final Parcelable.Creator<QuantityDialogArguments> CREATOR = new Parcelable.Creator<QuantityDialogArguments>() {
        @Override
        public QuantityDialogArguments createFromParcel(Parcel in) {
            return new QuantityDialogArguments(in);
        }

        @Override
        public QuantityDialogArguments[] newArray(int size) {
            return new QuantityDialogArguments[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<QuantityTransform> getTransforms() {
        return transforms;
    }

    public String getTitle() {
        return title;
    }

    public String getModule() {
        return module;
    }
}
