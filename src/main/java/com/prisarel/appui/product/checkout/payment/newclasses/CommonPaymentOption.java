/*
 * Holds a payment option whose value is a CommonTransform, together with the list of all candidate
 * transforms. The option counts as selected exactly when a value is set. Parcelling stores the
 * superclass's data, then the value, then the list.
 */
package com.prisarel.appui.product.checkout.payment.newclasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.payment.transforms.PaymentListTransformAbstract;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.CommonTransform;

public class CommonPaymentOption extends PaymentListTransformAbstract<CommonTransform> {
    protected CommonPaymentOption(Parcel in) {
        super(in);
        // Goes through setValue so that selected is recomputed from the restored value.
        setValue(in.readParcelable(CommonTransform.class.getClassLoader()));
        setAllValues(in.readArrayList(CommonTransform.class.getClassLoader()));
    }

    public CommonPaymentOption() {
    }

    public static final Parcelable.Creator<CommonPaymentOption> CREATOR = new Parcelable.Creator<CommonPaymentOption>() {
        @Override
        public CommonPaymentOption createFromParcel(Parcel in) {
            return new CommonPaymentOption(in);
        }

        @Override
        public CommonPaymentOption[] newArray(int size) {
            return new CommonPaymentOption[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(getValue(), flags);
        dest.writeList(getAllValues());
    }

    @Override
    public void setValue(CommonTransform commonTransform) {
        super.setValue(commonTransform);
        // setValue(null) clears the selection, and any non-null transform marks it selected.
        selected = commonTransform != null;
    }
}
