/*
 * Carries the deep link and two flags between the activity, the navigator and the interactor, and
 * can be parcelled. The parcel layout is the string, then fromNotification as a byte, then
 * redirect as a byte. writeToParcel and the Parcel constructor must keep that same order.
 */
package com.prisarel.storeapp.splash;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class SplashInteractorParams extends BaseComponentArguments {

    String deeplinkUrl;

    boolean fromNotification;

    /**
     * The public constructor does not set this, so it starts false; the activity sets it true
     * before the second load.
     */
    boolean redirect;

    public SplashInteractorParams(String deeplinkUrl, boolean fromNotification) {
        this.deeplinkUrl = deeplinkUrl;
        this.fromNotification = fromNotification;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public boolean isFromNotification() {
        return fromNotification;
    }

    public boolean isRedirect() {
        return redirect;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; any non-zero byte counts as true.
     */
    protected SplashInteractorParams(Parcel in) {
        deeplinkUrl = in.readString();
        fromNotification = in.readByte() != 0;
        redirect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deeplinkUrl);
        dest.writeByte((byte) (fromNotification ? 1 : 0));
        dest.writeByte((byte) (redirect ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SplashInteractorParams> CREATOR = new Parcelable.Creator<SplashInteractorParams>() {
        @Override
        public SplashInteractorParams createFromParcel(Parcel in) {
            return new SplashInteractorParams(in);
        }

        @Override
        public SplashInteractorParams[] newArray(int size) {
            return new SplashInteractorParams[size];
        }
    };
}
