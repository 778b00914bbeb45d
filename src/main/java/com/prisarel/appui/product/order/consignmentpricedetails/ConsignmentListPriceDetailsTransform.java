/*
 * Parcelable arguments for a consignment price dialog, holding one list of price line transforms.
 * Both the Parcel constructor and writeToParcel handle the BaseComponentArguments part before the
 * list, so the base fields and the list stay in step. The list is written as a typed list and
 * rebuilt with ConsignmentPriceDetailsTransform.CREATOR.
 */
package com.prisarel.appui.product.order.consignmentpricedetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.storeapp.fulfilment.order.assigned.pricedetails.ConsignmentPriceDetailsTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.List;

/**
 * The price lines of one consignment, handed to the consignment price details dialog.
 */
public class ConsignmentListPriceDetailsTransform extends BaseComponentArguments {
    private List<ConsignmentPriceDetailsTransform> consignmentListPriceDetailsTransform;

    /**
     * The list stays null until setConsignmentListPriceDetailsTransform is called.
     */
    public ConsignmentListPriceDetailsTransform() {
    }

    protected ConsignmentListPriceDetailsTransform(Parcel in) {
        // The base class must read its part first, to match the super.writeToParcel call in
        // writeToParcel.
        super(in);
        // createTypedArrayList returns null when a null list was written. Otherwise it returns a
        // new ArrayList of items built by the item CREATOR.
        consignmentListPriceDetailsTransform = in.createTypedArrayList(ConsignmentPriceDetailsTransform.CREATOR);
    }

    public static final Parcelable.Creator<ConsignmentListPriceDetailsTransform> CREATOR = new Parcelable.Creator<ConsignmentListPriceDetailsTransform>() {
        @Override
        public ConsignmentListPriceDetailsTransform createFromParcel(Parcel in) {
            return new ConsignmentListPriceDetailsTransform(in);
        }

        @Override
        public ConsignmentListPriceDetailsTransform[] newArray(int size) {
            return new ConsignmentListPriceDetailsTransform[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the count, or -1 for null, and then each item through its own
        // writeToParcel.
        dest.writeTypedList(consignmentListPriceDetailsTransform);
    }

    public List<ConsignmentPriceDetailsTransform> getConsignmentListPriceDetailsTransform() {
        return consignmentListPriceDetailsTransform;
    }

    public void setConsignmentListPriceDetailsTransform(List<ConsignmentPriceDetailsTransform> consignmentListPriceDetailsTransform) {
        this.consignmentListPriceDetailsTransform = consignmentListPriceDetailsTransform;
    }
}
