/*
 * Parcelable arguments that carry one Overview to PriceDetailsDialog. writeToParcel writes the
 * superclass fields first and the overview after them. The Parcel constructor reads them back in
 * that same order, so the two must stay in step or the overview is read from the wrong position.
 */
package com.prisarel.appui.product.order.pricedetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.checkout.base.business.Overview;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class PriceDetailsDialogArguments extends BaseComponentArguments {

    private final Overview overview;

    public PriceDetailsDialogArguments(Overview overview) {
        this.overview = overview;
    }

    protected PriceDetailsDialogArguments(Parcel in) {
        super(in);
        // Overview's class loader is passed so readParcelable can find Overview's CREATOR when
        // rebuilding it.
        this.overview = in.readParcelable(Overview.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(overview, flags);
    }

    public Overview getOverview() {
        return overview;

    }

    /**
     * Android rebuilds the arguments from a Parcel through this CREATOR, which delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<PriceDetailsDialogArguments> CREATOR = new Parcelable.Creator<PriceDetailsDialogArguments>() {
        @Override
        public PriceDetailsDialogArguments createFromParcel(Parcel source) {
            return new PriceDetailsDialogArguments(source);
        }

        @Override
        public PriceDetailsDialogArguments[] newArray(int size) {
            return new PriceDetailsDialogArguments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
