/*
 * Holds the shared data of a consignment detail screen: a list of mixed row objects, customer
 * details, a source string and an attributes flag. Only the two strings and the flag travel
 * through the Parcel, written and read in the same order by writeToParcel and the Parcel
 * constructor; subclasses extend both by calling them first.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business.transform;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.daldelia.arvind.adapter.IViewType;

import java.util.List;

public class AbstractConsignmentDetailsTransform extends AttributeRowTransform
        implements Parcelable {
    /**
     * Mixed rows; only OrderItemTransform entries count as order items.
     */
    private List<IViewType> items;
    private String customerDetails;
    private String source;
    private boolean hasItemAttributes;



    public AbstractConsignmentDetailsTransform() {
    }

    public List<IViewType> getItems() {
        return items;
    }

    public void setItems(List<IViewType> items) {
        this.items = items;
    }

    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    /**
     * Guards against a null list because getOrderItemCount iterates getItems() directly. With rows
     * [DispatchAfterDateLabelTransform, OrderItemTransform, OrderItemTransform], hasItems is true
     * and this returns 2.
     */
    public int getItemCount() {
        return items != null ? getOrderItemCount() : 0;
    }

    public int getOrderItemCount() {
        int count = 0;
        for (IViewType type : getItems()) {
            if (type instanceof OrderItemTransform) {
                count++;
            }
        }
        return count;
    }

    public String getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(String customerDetails) {
        this.customerDetails = customerDetails;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isHasItemAttributes() {
        return hasItemAttributes;
    }

    public void setHasItemAttributes(boolean hasItemAttributes) {
        this.hasItemAttributes = hasItemAttributes;
    }

    /**
     * Reads two strings and then one byte, matching writeToParcel; any non-zero flag byte reads as
     * true.
     */
    protected AbstractConsignmentDetailsTransform(Parcel in) {
        customerDetails = in.readString();
        source =  in.readString();
        hasItemAttributes = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerDetails);
        dest.writeString(source);
        dest.writeByte((byte) (hasItemAttributes ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the framework rebuild this class from a Parcel; a subclass needs its own CREATOR to be
     * rebuilt as itself.
     */
    public static final Creator<AbstractConsignmentDetailsTransform> CREATOR = new Creator<AbstractConsignmentDetailsTransform>() {
        @Override
        public AbstractConsignmentDetailsTransform createFromParcel(Parcel in) {
            return new AbstractConsignmentDetailsTransform(in);
        }

        @Override
        public AbstractConsignmentDetailsTransform[] newArray(int size) {
            return new AbstractConsignmentDetailsTransform[size];
        }
    };
}
