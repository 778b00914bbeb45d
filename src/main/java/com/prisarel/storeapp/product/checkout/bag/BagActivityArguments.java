/*
 * Bag screen arguments that travel in a Parcel. The base class keeps the checkout step. The
 * optional bag-list arguments are nested as a parcelable after the base fields, and the Parcel
 * constructor that CREATOR calls reads them back in that same order.
 */
package com.prisarel.storeapp.product.checkout.bag;

import android.os.Parcel;

import com.prisarel.appui.product.checkout.BaseCheckoutActivityArguments;

/**
 * Bag screen arguments: the checkout step (1, the bag) and optional arguments for the bag list.
 */
public class BagActivityArguments extends BaseCheckoutActivityArguments {

    private final BagFragmentArguments fragmentArguments;

    public BagActivityArguments(BagFragmentArguments fragmentArguments, int type) {
        super(type);
        this.fragmentArguments = fragmentArguments;
    }

    protected BagActivityArguments(Parcel in) {
        super(in);
        // The nested class's own loader is passed so its CREATOR can be found. A null written by
        // writeParcelable reads back as null, and then the bag opens as it is.
        fragmentArguments = in.readParcelable(BagFragmentArguments.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(fragmentArguments, flags);
    }

    public static final Creator<BagActivityArguments> CREATOR = new Creator<BagActivityArguments>() {
        @Override
        public BagActivityArguments createFromParcel(Parcel in) {
            return new BagActivityArguments(in);
        }

        @Override
        public BagActivityArguments[] newArray(int size) {
            return new BagActivityArguments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public BagFragmentArguments getFragmentArguments() {
        return fragmentArguments;
    }
}
