/*
 * Request value holding a pincode, a search radius and a distance unit, parcelled in that order.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PinCodeRequest implements Parcelable {
    String pincode;
    int radius;
    String distanceUnit;




    public PinCodeRequest(String pincode, int radius, String distanceUnit) {
        this.pincode = pincode;
        this.radius = radius;
        this.distanceUnit = distanceUnit;
    }    public PinCodeRequest(String pincode) {
        this.pincode = pincode;
    }


    /**
     * Must read in the order writeToParcel writes: pincode, radius, then distance unit.
     */
    protected PinCodeRequest(Parcel in) {
        pincode = in.readString();
        radius = in.readInt();
        distanceUnit = in.readString();
    }

    
    public String getPincode() {
        return pincode;
    }

    public int getRadius() {
        return radius;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pincode);
        dest.writeInt(radius);
        dest.writeString(distanceUnit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PinCodeRequest> CREATOR = new Creator<PinCodeRequest>() {
        @Override
        public PinCodeRequest createFromParcel(Parcel in) {
            return new PinCodeRequest(in);
        }

        @Override
        public PinCodeRequest[] newArray(int size) {
            return new PinCodeRequest[size];
        }
    };
}
