/*
 * Parcelable holder that carries a saved address together with an old id string, so the pair can
 * travel inside a Bundle or Intent.
 */
package com.prisarel.appui.useraccount.address.add;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.useraccount.transform.MyAddressVO;

public class AddAddressResult implements Parcelable {
    MyAddressVO address;
    String oldId;

    public AddAddressResult(MyAddressVO address, String oldId) {
        this.address = address;
        this.oldId = oldId;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, address first and then
     * oldId. Changing the order on one side and not the other would misread the parcel.
     */
    protected AddAddressResult(Parcel in) {
        address = in.readParcelable(MyAddressVO.class.getClassLoader());
        oldId = in.readString();
    }

    public static final Creator<AddAddressResult> CREATOR = new Creator<AddAddressResult>() {
        @Override
        public AddAddressResult createFromParcel(Parcel in) {
            return new AddAddressResult(in);
        }

        @Override
        public AddAddressResult[] newArray(int size) {
            return new AddAddressResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on to the nested address so it writes itself under the same parcel
        // flags.
        dest.writeParcelable(address, flags);
        dest.writeString(oldId);
    }

    public MyAddressVO getAddress() {
        return address;
    }

    public void setAddress(MyAddressVO address) {
        this.address = address;
    }

    public String getOldId() {
        return oldId;
    }
}
