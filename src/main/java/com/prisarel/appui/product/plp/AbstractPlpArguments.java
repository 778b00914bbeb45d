/*
 * Parcelable screen arguments that carry one style-list request. writeToParcel writes only that
 * request, and the Parcel constructor reads it back with the loader from getClassLoader.
 */
package com.prisarel.appui.product.plp;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.plp.business.model.BaseStyleListRequest;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class AbstractPlpArguments<T extends BaseStyleListRequest> extends BaseComponentArguments {
    protected T request;

    public AbstractPlpArguments() {}

    protected AbstractPlpArguments(Parcel in) {
        request = in.readParcelable(getClassLoader());
    }

    /**
     * Subclasses can override this to return a loader that can resolve their own request class
     * when it is read back.
     */
    protected ClassLoader getClassLoader() {
        return BaseStyleListRequest.class.getClassLoader();
    }

    /**
     * This creator always builds the base class, so a subclass that must be restored as itself
     * needs its own CREATOR.
     */
    public static final Parcelable.Creator<AbstractPlpArguments> CREATOR = new Parcelable.Creator<AbstractPlpArguments>() {
        @Override
        public AbstractPlpArguments createFromParcel(Parcel in) {
            return new AbstractPlpArguments(in);
        }

        @Override
        public AbstractPlpArguments[] newArray(int size) {
            return new AbstractPlpArguments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(request, i);
    }

    public T getRequest() {
        return request;
    }

    public void setRequest(T request) {
        this.request = request;
    }

}
