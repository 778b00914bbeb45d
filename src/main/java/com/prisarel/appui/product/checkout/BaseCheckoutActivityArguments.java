/*
 * Parcelable activity arguments that add a single int checkout type to the base component
 * arguments. Writing and reading must follow the same order: the superclass fields first, then the
 * type.
 */
package com.prisarel.appui.product.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseCheckoutActivityArguments extends BaseComponentArguments {
    /**
     * The three type values are 1, 2 and 3. The CheckoutViewType annotation lists no values, so it
     * does not restrict which ints can be passed.
     */
    public static final int MY_BAG = 1;
    public static final int SHIPPING = 2;
    public static final int PAYMENT = 3;

    private int type;

    public BaseCheckoutActivityArguments(@CheckoutViewType int type) {
        this.type = type;
    }

    protected BaseCheckoutActivityArguments(Parcel in) {
        super(in);
        // Read after super(in) to mirror writeToParcel, which writes the type after the superclass
        // fields.
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type;
    }

    public static final Parcelable.Creator<BaseCheckoutActivityArguments> CREATOR = new Parcelable.Creator<BaseCheckoutActivityArguments>() {
        @Override
        public BaseCheckoutActivityArguments createFromParcel(Parcel in) {
            // Rebuilds through the Parcel constructor, so the result is always the base class,
            // never a subclass.
            return new BaseCheckoutActivityArguments(in);
        }

        @Override
        public BaseCheckoutActivityArguments[] newArray(int size) {
            return new BaseCheckoutActivityArguments[size];
        }
    };

    @Retention ( RetentionPolicy.SOURCE)
    public @interface CheckoutViewType {
    }
}
