/*
 * Carries the handover screen's inputs as a Parcelable: title, courier name and id, consignment
 * ids, and whether the screen was opened from the courier flow. Values come back from a Parcel by
 * position only, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

public class HandoverManifestArguments extends BaseComponentArguments {


    public static final Parcelable.Creator<HandoverManifestArguments> CREATOR = new Parcelable.Creator<HandoverManifestArguments>() {
        @Override
        public HandoverManifestArguments createFromParcel(Parcel in) {
            return new HandoverManifestArguments(in);
        }

        @Override
        public HandoverManifestArguments[] newArray(int size) {
            return new HandoverManifestArguments[size];
        }
    };

    String title;
    String courierName;
    List<String> consignments;
    int courierId;
    /**
     * The dialog reads this field directly, since it has no getter, to decide whether to show the
     * consignment count.
     */
    boolean isFromCourier = false;


    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field on only one side shifts every later value.
     */
    protected HandoverManifestArguments(Parcel in) {
        title = in.readString();
        courierName = in.readString();
        consignments = in.createStringArrayList();
        courierId = in.readInt();
        // The flag travels as one byte: true is written as 1, and any non-zero byte reads back as
        // true.
        isFromCourier = in.readByte() != 0;
    }


    public HandoverManifestArguments(String title, String courierName, List<String> consignments, int courierId,boolean isFromCourier) {
        this.title = title;
        this.courierName = courierName;
        this.consignments = consignments;
        this.courierId = courierId;
        this.isFromCourier = isFromCourier;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(courierName);
        dest.writeStringList(consignments);
        dest.writeInt(courierId);
        dest.writeByte((byte) (isFromCourier ? 1 : 0));
    }


    public String getTitle() {
        return title;
    }

    public String getCourierName() {
        return courierName;
    }

    public List<String> getConsignments() {
        return consignments;
    }

    public int getCourierId() {
        return courierId;
    }

    public void setCourierName(final String courierName) {
        this.courierName = courierName;
    }
}
