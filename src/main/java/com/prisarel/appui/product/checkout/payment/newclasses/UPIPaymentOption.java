/*
 * Payment list option whose value is a CommonTransform, plus a separate UPI id string. It marks
 * itself selected whenever a non-null value is set. It parcels the superclass state, then the
 * selection flag, then the UPI id.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.CommonTransform;

public class UPIPaymentOption extends PaymentListTransformAbstract<CommonTransform>{

    private String upiIDValue;

    public String getUpiIDValue() {
        return upiIDValue;
    }

    public void setUpiIDValue(String upiIDValue) {
        this.upiIDValue = upiIDValue;
    }

    public UPIPaymentOption(){

    }

    /**
     * Reads back in the order writeToParcel writes: superclass data, the selection flag, then the
     * UPI id.
     */
    protected UPIPaymentOption(Parcel in) {
        super(in);
        selected = in.readInt() == 1;
        upiIDValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is written as 1 or 0, and the parcel constructor treats only 1 as selected.
        dest.writeInt(selected?1:0);
        dest.writeString(upiIDValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setValue(CommonTransform value) {
        super.setValue(value);
        // Setting null clears the selection, so selected reflects whether a value is present.
        selected = value != null;
    }

    public static final Parcelable.Creator<UPIPaymentOption> CREATOR = new Parcelable.Creator<UPIPaymentOption>() {
        @Override
        public UPIPaymentOption createFromParcel(Parcel in) {
            return new UPIPaymentOption(in);
        }

        @Override
        public UPIPaymentOption[] newArray(int size) {
            return new UPIPaymentOption[size];
        }
    };
}
