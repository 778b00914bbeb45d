/*
 * Parcelable listing arguments that add a store-filter flag, a precomputed availability index for
 * the header and an optional URL to the base request-holding arguments. Both public constructors
 * compute the index the same way. The parcel constructor reads the three fields back, after the
 * parent state, in the order writeToParcel writes them.
 */
package com.prisarel.storeapp.product.plp;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.plp.AbstractPlpArguments;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.product.plp.view.PlpHeaderView;

/**
 * Class to handle plp arguments
 */
public class PlpFragmentArguments extends AbstractPlpArguments<StoreStyleRequest> {

    public static final Parcelable.Creator<PlpFragmentArguments> CREATOR = new Parcelable
            .Creator<PlpFragmentArguments>() {
        @Override
        public PlpFragmentArguments createFromParcel(Parcel source) {
            return new PlpFragmentArguments(source);
        }

        @Override
        public PlpFragmentArguments[] newArray(int size) {
            return new PlpFragmentArguments[size];
        }
    };
    final boolean showStoreFilter;
    /**
     * Read by PlpFragment to preselect the header's store filter; fixed at construction.
     */
    final int availabilityIndex;
    /**
     * Prefix for the analytics listing path; the two-argument constructor leaves it null.
     */
    String url;

    public PlpFragmentArguments(StoreStyleRequest request, boolean showStoreFilter) {
        setRequest(request);
        this.showStoreFilter = showStoreFilter;
        // The index is 1 when the filter is hidden or no availability is set, 0 when the
        // availability equals PlpHeaderView.filter[0] ignoring case, and 2 otherwise;
        // request.getFilters() is only read when the filter is shown.
        if (!showStoreFilter || request.getFilters().getAvailability() == null) {
            availabilityIndex = 1;
        } else {
            availabilityIndex = !PlpHeaderView.filter[0]
                    .equalsIgnoreCase(request.getFilters()
                            .getAvailability()) ? 2 : 0;
        }
    }

    public PlpFragmentArguments(StoreStyleRequest request, boolean showStoreFilter, String url) {
        setRequest(request);
        this.showStoreFilter = showStoreFilter;
        this.url = url;
        if (!showStoreFilter || request.getFilters().getAvailability() == null) {
            availabilityIndex = 1;
        } else {
            availabilityIndex = !PlpHeaderView.filter[0]
                    .equalsIgnoreCase(request.getFilters()
                            .getAvailability()) ? 2 : 0;
        }
    }


    protected PlpFragmentArguments(Parcel in) {
        super(in);
        // The flag travels as one byte, 1 for true and 0 for false.
        showStoreFilter = in.readByte() == 1;
        availabilityIndex = in.readInt();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (showStoreFilter ? 1 : 0));
        dest.writeInt(availabilityIndex);
        dest.writeString(url);
    }

    @Override
    protected ClassLoader getClassLoader() {
        // Supplies the class loader for the StoreStyleRequest type held by these arguments.
        return StoreStyleRequest.class.getClassLoader();
    }

    public String getUrl() {
        return url;
    }
}
